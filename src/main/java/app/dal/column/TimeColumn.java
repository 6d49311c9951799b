package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class TimeColumn extends AbstractColumn
{
	/**
	 * Time-only format. In a US-English locale, "3:45:00 PM" parses to 15:45 local time on the
	 * epoch day, since no date is read. Shared by every TimeColumn that never calls setDateFormat;
	 * DateFormat is not synchronized, so parse and format lock the format they use.
	 */
	private static DateFormat defaultDateFormat = DateFormat.getTimeInstance();
	private DateFormat dateFormat = defaultDateFormat;
	private Date defaultValue;

	public TimeColumn(Table table, String name)
	{
		super(table, name);
		setSqlDefn("ansi", "time");
		setSqlDefn("mssql", "datetime");
		setDataClassName(java.util.Date.class.getName());
	}

	public Date getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(Date defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public static DateFormat getDefaultDateFormat()
	{
		return defaultDateFormat;
	}

	public DateFormat getDateFormat()
	{
		return dateFormat;
	}

	public void setDateFormat(DateFormat dateFormat)
	{
		this.dateFormat = dateFormat;
	}

	public Date parse(String value) throws ParseException
	{
		synchronized(dateFormat)
		{
			return dateFormat.parse(value);
		}
	}

	public String format(Date value)
	{
		// Null in, null out. The dc overload gives the same text.
		synchronized(dateFormat)
		{
			return value != null ? dateFormat.format(value) : null;
		}
	}

	public String format(DialogContext dc, Date value)
	{
		synchronized(dateFormat)
		{
			return value != null ? dateFormat.format(value) : null;
		}
	}

	public Object getValueForSqlBindParam(java.util.Date value)
	{
		return value != null ? new java.sql.Time(value.getTime()) : null;
	}
}

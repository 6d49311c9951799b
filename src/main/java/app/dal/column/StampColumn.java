package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class StampColumn extends AbstractColumn
{
	/**
	 * Date-and-time format, so parsed text must hold both parts: a date alone throws
	 * ParseException. Shared by every StampColumn that never calls setDateFormat; DateFormat is
	 * not synchronized, so parse and format lock the format they use.
	 */
	private static DateFormat defaultDateFormat = DateFormat.getDateTimeInstance();
	private DateFormat dateFormat = defaultDateFormat;
	private Date defaultValue;

	public StampColumn(Table table, String name)
	{
		super(table, name);
		// "timestamp" for ANSI, "datetime" for mssql: both hold the time of day.
		setSqlDefn("ansi", "timestamp");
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
		// Null in, null out. The dc overload ignores its context.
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

	public Object getValueForSqlBindParam(Date value)
	{
		return value != null ? new java.sql.Timestamp(value.getTime()) : null;
	}
}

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
     * Time of day only, in the locale-default style. Like the other date formats here, it is
     * shared and not synchronized.
     */
    private DateFormat dateFormat = DateFormat.getTimeInstance();
    private Date defaultValue;

    public TimeColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "date");
        setDataClassName("java.util.Date");
    }

    public Date getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(Date defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public DateFormat getDateFormat()
    {
        return dateFormat;
    }

    public void setDateFormat(DateFormat dateFormat)
    {
        this.dateFormat = dateFormat;
    }

    /**
     * The format reads no date fields, so parsed times carry the date 1 January 1970 in the
     * default time zone. Unreadable text throws ParseException.
     */
    public Date parse(String data) throws ParseException
    {
        return dateFormat.parse(data);
    }

    public String format(Date data)
    {
        return data != null ? dateFormat.format(data) : null;
    }

    public String format(DialogContext dc, Date data)
    {
        /* place custom formatting code for data that depends on the dialog context here */
        return data != null ? dateFormat.format(data) : null;
    }

    public Object getValueForSqlBindParam(Date data)
    {
        // The java.sql.Date carries that 1970 date plus the time of day in milliseconds; null
        // passes through as null.
        return data != null ? new java.sql.Date(data.getTime()) : null;
    }
}

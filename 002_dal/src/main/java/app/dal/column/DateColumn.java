package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class DateColumn extends AbstractColumn
{
    /**
     * Locale-default date style, with no time of day. One instance serves every parse and format
     * call on this column, and DateFormat is not synchronized.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance();
    private Date defaultValue;

    public DateColumn(Table owner, String columnName)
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
     * Text that does not match the current dateFormat throws ParseException. setDateFormat changes
     * what parse accepts and what format produces.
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
        // Converted to java.sql.Date so JDBC receives a date type; null passes through as null.
        return data != null ? new java.sql.Date(data.getTime()) : null;
    }
}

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
     * Date plus time of day in the locale-default style. The instance is shared across calls and
     * is not synchronized.
     */
    private DateFormat dateFormat = DateFormat.getDateTimeInstance();
    private Date defaultValue;

    public StampColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        // Declared with the same ANSI date type as DateColumn; only the text format differs.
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
        // The full millisecond value, time of day included, goes into the java.sql.Date; null
        // passes through as null.
        return data != null ? new java.sql.Date(data.getTime()) : null;
    }
}

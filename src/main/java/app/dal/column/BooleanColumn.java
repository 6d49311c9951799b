/*
 * Describes a column of Boolean values with SQL type text under three keys, converting text to
 * Boolean, formatting it back to text, and handing the object unchanged to SQL binding.
 */
package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class BooleanColumn extends AbstractColumn
{
    private Boolean defaultValue;

    public BooleanColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "boolean");
        setSqlDefn("oracle", "number(1)");
        setSqlDefn("hsqldb", "BIT");
        setDataClassName("java.lang.Boolean");
    }

    public Boolean getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(Boolean defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    /**
     * This never throws: only text equal to "true" ignoring case, such as "TRUE", gives true,
     * while "yes", "1" and null all give false.
     */
    public Boolean parse(String data)
    {
        return new Boolean(data);
    }

    public String format(Boolean data)
    {
        return data != null ? data.toString() : null;
    }

    public String format(DialogContext dc, Boolean data)
    {
        /* place custom formatting code for data that depends on the dialog context here */
        return data != null ? data.toString() : null;
    }

    /**
     * The Boolean itself is bound, with no conversion to a number here.
     */
    public Object getValueForSqlBindParam(Boolean data)
    {
        return data;
    }
}

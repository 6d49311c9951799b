/*
 * Describes a column holding whole-number Long values, recording SQL type text under the "ansi"
 * and "oracle" keys and converting between strings, Long objects and SQL bind values.
 */
package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class AutoincColumn extends AbstractColumn
{
    private Long defaultValue;

    public AutoincColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "integer");
        setSqlDefn("oracle", "number(16)");
        setDataClassName("java.lang.Long");
    }

    public Long getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(Long defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    /**
     * Long's String constructor throws NumberFormatException for null or non-numeric text such as
     * "12a", while "42" gives 42.
     */
    public Long parse(String data)
    {
        return new Long(data);
    }

    /**
     * Null passes through as null rather than the text "null".
     */
    public String format(Long data)
    {
        return data != null ? data.toString() : null;
    }

    public String format(DialogContext dc, Long data)
    {
        /* place custom formatting code for data that depends on the dialog context here */
        return data != null ? data.toString() : null;
    }

    public Object getValueForSqlBindParam(Long data)
    {
        return data;
    }
}

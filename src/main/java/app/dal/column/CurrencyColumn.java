/*
 * Describes a money column kept as Float, with SQL type text under four keys, parsing text into a
 * Float, formatting it back and passing values unchanged to SQL binding.
 */
package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class CurrencyColumn extends AbstractColumn
{
    private Float defaultValue;

    public CurrencyColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "currency");
        setSqlDefn("oracle", "number(12,2)");
        setSqlDefn("mssql", "money");
        setSqlDefn("hsqldb", "float");
        setDataClassName("java.lang.Float");
    }

    public Float getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(Float defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    /**
     * Float's String constructor accepts text such as "19.99" or "1e2" (giving 100.0), and throws
     * NumberFormatException on "abc" and NullPointerException on null.
     */
    public Float parse(String data)
    {
        return new Float(data);
    }

    /**
     * Float.toString drops trailing zeros, so 12.50 formats as "12.5".
     */
    public String format(Float data)
    {
        return data != null ? data.toString() : null;
    }

    public String format(DialogContext dc, Float data)
    {
        /* place custom formatting code for data that depends on the dialog context here */
        return data != null ? data.toString() : null;
    }

    public Object getValueForSqlBindParam(Float data)
    {
        return data;
    }
}

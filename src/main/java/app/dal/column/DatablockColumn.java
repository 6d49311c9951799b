/*
 * Describes a column with SQL type text only under the "oracle" key and Object as its data class,
 * passing data through: parsing keeps the string, formatting calls toString, and binding returns
 * the object as given.
 */
package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class DatablockColumn extends AbstractColumn
{
    private Object defaultValue;

    public DatablockColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("oracle", "clob");
        setDataClassName("java.lang.Object");
    }

    public Object getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    /**
     * The text is returned as is, so a parsed value is always a String or null.
     */
    public Object parse(String data)
    {
        return data;
    }

    public String format(Object data)
    {
        return data != null ? data.toString() : null;
    }

    public String format(DialogContext dc, Object data)
    {
        /* place custom formatting code for data that depends on the dialog context here */
        return data != null ? data.toString() : null;
    }

    public Object getValueForSqlBindParam(Object data)
    {
        return data;
    }
}

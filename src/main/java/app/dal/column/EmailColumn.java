/*
 * Describes a string column with a default size of 64, one "ansi" SQL definition carrying a %size%
 * token, and pass-through parsing, formatting and binding.
 */
package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class EmailColumn extends AbstractColumn
{
    private String defaultValue;

    public EmailColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "varchar(%size%)");
        setDataClassName("java.lang.String");
        // Sixty-four sits between the sizes of the other string columns here: 32 for TextColumn
        // and 256 for LongtextColumn.
        setSize(64);
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    /**
     * Text is kept as is, with no trimming and no check of the address form.
     */
    public String parse(String data)
    {
        return data;
    }

    public String format(String data)
    {
        return data != null ? data.toString() : null;
    }

    public String format(DialogContext dc, String data)
    {
        /* place custom formatting code for data that depends on the dialog context here */
        return data != null ? data.toString() : null;
    }

    public Object getValueForSqlBindParam(String data)
    {
        return data;
    }
}

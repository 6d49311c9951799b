/*
 * Column type for ANSI bigint values held as java.lang.Long, read from text with Long.valueOf; a
 * null value formats as null and binds unchanged.
 */
package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class LongintColumn extends AbstractColumn
{
    public LongintColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "bigint");
        setDataClassName("java.lang.Long");
    }

    /**
     * Non-numeric text throws NumberFormatException.
     */
    public Long parse(String data)
    {
        // Handles values beyond int range, so "4294967296" gives 4294967296L, while empty text
        // throws.
        return Long.valueOf(data);
    }

    public String format(DialogContext dc, Long data)
    {
        return data != null ? data.toString() : null;
    }

    public Object getValueForSqlBindParam(Long data)
    {
        return data;
    }
}

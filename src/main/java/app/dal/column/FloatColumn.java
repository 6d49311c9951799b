/*
 * Column type declared as ANSI SQL float and held as java.lang.Float; PercentageColumn uses the
 * same two settings.
 */
package app.dal.column;

import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class FloatColumn extends AbstractColumn
{
    public FloatColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "float");
        setDataClassName("java.lang.Float");
    }
}

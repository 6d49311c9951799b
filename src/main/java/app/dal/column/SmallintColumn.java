/*
 * Column type declared as ANSI smallint and held in Java as java.lang.Short, with no parse or
 * format of its own.
 */
package app.dal.column;

import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class SmallintColumn extends AbstractColumn
{
    public SmallintColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "smallint");
        setDataClassName("java.lang.Short");
    }
}

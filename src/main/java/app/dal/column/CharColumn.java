/*
 * Column type declared as ANSI SQL char and held in Java as a String, with no parsing or
 * formatting of its own.
 */
package app.dal.column;

import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class CharColumn extends AbstractColumn
{
    public CharColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "char");
        setDataClassName("java.lang.String");
    }
}

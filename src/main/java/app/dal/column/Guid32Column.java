/*
 * Column type declared as ANSI varchar(32), so a stored value has at most 32 characters, held in
 * Java as a String.
 */
package app.dal.column;

import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class Guid32Column extends AbstractColumn
{
    public Guid32Column(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "varchar(32)");
        setDataClassName("java.lang.String");
    }
}

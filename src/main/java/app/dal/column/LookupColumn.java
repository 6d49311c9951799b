/*
 * Column type declared as ANSI integer and held as java.lang.Integer, the same settings as
 * IntegerColumn but without its parse and format methods.
 */
package app.dal.column;

import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class LookupColumn extends AbstractColumn
{
    public LookupColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "integer");
        setDataClassName("java.lang.Integer");
    }
}

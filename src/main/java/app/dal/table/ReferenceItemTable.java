/*
 * Defines the Reference_Item table in the given schema and adds nothing to the AbstractTable base.
 */
package app.dal.table;

import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Schema;

public class ReferenceItemTable extends AbstractTable
{
    public ReferenceItemTable(Schema schema)
    {
        super(schema, "Reference_Item");
    }
}

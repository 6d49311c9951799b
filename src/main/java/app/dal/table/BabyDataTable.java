/*
 * Describes the Baby_data table as two required text columns, attrib_name and attrib_value, so
 * each row pairs an attribute name with its value. The constructor names the table and builds the
 * columns, and the factory methods hand out typed rows. No column is marked as a key, so unlike
 * the other tables here it offers no by-id read or update.
 */
package app.dal.table;

import app.dal.column.TextColumn;
import app.dal.domain.row.BabyDataRow;
import app.dal.domain.rows.BabyDataRows;

import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Column;
import com.netspective.sparx.xif.dal.Row;
import com.netspective.sparx.xif.dal.Rows;
import com.netspective.sparx.xif.dal.Schema;

public class BabyDataTable extends AbstractTable
{
	protected TextColumn attribName;
	protected TextColumn attribValue;

    public BabyDataTable(Schema schema)
    {
        super(schema, "Baby_data");
        initializeDefn();
    }

    public void initializeDefn()
    {
        attribName = new TextColumn(this, "attrib_name");
        attribName.setIsRequired(true);

        attribValue = new TextColumn(this, "attrib_value");
        attribValue.setIsRequired(true);

        // Column order is attrib_name, then attrib_value.
        setAllColumns(new Column[] { attribName, attribValue });
    }

    public Row createRow()
    {
        // Both factory forms return a new BabyDataRow bound to this table; the typed form spares
        // callers a cast.
        return new BabyDataRow(this);
    }

    public Rows createRows()
    {
        return new BabyDataRows(this);
    }

    public BabyDataRow createBabyDataRow()
    {
        return new BabyDataRow(this);
    }

    public BabyDataRows createBabyDataRows()
    {
        return new BabyDataRows(this);
    }

    public TextColumn getAttribNameColumn()
    {
        return attribName;
    }

    public TextColumn getAttribValueColumn()
    {
        return attribValue;
    }

}

/*
 * Describes the Category table with six columns: an int id that is the natural primary key, a
 * required caption of up to 64 characters, and optional abbrev, group_name, sort_seq and result
 * values. The constructor names the table and builds the columns through initializeDefn. Factory
 * methods give typed rows, and reads and updates by id go through the inherited primary-key and
 * where-clause helpers. Unlike AgeRangeUnitTable, it keeps no in-memory list of items, so every
 * lookup takes a ConnectionContext.
 */
package app.dal.table;

import app.dal.column.IntegerColumn;
import app.dal.column.TextColumn;
import app.dal.domain.row.CategoryRow;
import app.dal.domain.rows.CategoryRows;
import app.dal.table.type.Enumeration;
import app.dal.table.type.Lookup;

import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Column;
import com.netspective.sparx.xif.dal.ConnectionContext;
import com.netspective.sparx.xif.dal.Row;
import com.netspective.sparx.xif.dal.Rows;
import com.netspective.sparx.xif.dal.Schema;

import java.sql.SQLException;

import javax.naming.NamingException;

public class CategoryTable extends AbstractTable implements Lookup, Enumeration
{
    protected IntegerColumn id;
    protected TextColumn caption;
    protected TextColumn abbrev;
    protected TextColumn groupName;
    protected IntegerColumn sortSeq;
    protected IntegerColumn result;

    public CategoryTable(Schema schema)
    {
        super(schema, "Category");
        initializeDefn();
    }

    public void initializeDefn()
    {
        id = new IntegerColumn(this, "id");
        // id is the natural primary key; getCategoryById passes its value to
        // getRecordByPrimaryKey.
        id.setIsNaturalPrimaryKey(true);

        caption = new TextColumn(this, "caption");
        caption.setIsRequired(true);
        caption.setSize(64);

        abbrev = new TextColumn(this, "abbrev");

        groupName = new TextColumn(this, "group_name");

        sortSeq = new IntegerColumn(this, "sort_seq");

        result = new IntegerColumn(this, "result");

        // The array order fixes the column order: id, caption, abbrev, group_name, sort_seq,
        // result.
        setAllColumns(new Column[] { id, caption, abbrev, groupName, sortSeq, result });
    }

    public Row createRow()
    {
        return new CategoryRow(this);
    }

    public Rows createRows()
    {
        return new CategoryRows(this);
    }

    public CategoryRow createCategoryRow()
    {
        return new CategoryRow(this);
    }

    public CategoryRows createCategoryRows()
    {
        return new CategoryRows(this);
    }

    public IntegerColumn getIdColumn()
    {
        return id;
    }

    public TextColumn getCaptionColumn()
    {
        return caption;
    }

    public TextColumn getAbbrevColumn()
    {
        return abbrev;
    }

    public TextColumn getGroupNameColumn()
    {
        return groupName;
    }

    public IntegerColumn getSortSeqColumn()
    {
        return sortSeq;
    }

    public IntegerColumn getResultColumn()
    {
        return result;
    }

    public boolean updateById(ConnectionContext cc, Row newValueRow, int id) throws NamingException, SQLException
    {
        // Binds the boxed id to the single placeholder in "id = ?" and returns the inherited
        // update's result.
        return update(cc, newValueRow, "id = ?", new Integer(id));
    }

    public CategoryRow getCategoryById(ConnectionContext cc, int id) throws NamingException, SQLException
    {
        // Boxes the id and delegates, so both overloads share the Integer lookup.
        return getCategoryById(cc, new Integer(id));
    }

    public CategoryRow getCategoryById(ConnectionContext cc, Integer id) throws NamingException, SQLException
    {
        // Casts the primary-key read to CategoryRow, the type that createRow builds.
        return (CategoryRow) getRecordByPrimaryKey(cc, id, null);
    }

}

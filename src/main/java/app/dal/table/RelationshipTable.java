/*
 * Describes the Relationship table to the data-access layer: six columns with an integer id as
 * natural primary key, plus factories for its typed row objects. The constructor registers the
 * table name through the superclass and then builds the columns, so every getter and query method
 * depends on initializeDefn having run. Both the update and the lookup key on the id column,
 * boxing the primitive argument before calling the inherited AbstractTable methods.
 */
package app.dal.table;

import app.dal.column.IntegerColumn;
import app.dal.column.TextColumn;
import app.dal.domain.row.RelationshipRow;
import app.dal.domain.rows.RelationshipRows;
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

public class RelationshipTable extends AbstractTable implements Lookup, Enumeration
{
	protected IntegerColumn id;
	protected TextColumn caption;
	protected TextColumn abbrev;
	protected TextColumn groupName;
	protected IntegerColumn sortSeq;
	protected IntegerColumn result;

	public RelationshipTable(Schema schema)
	{
		// initializeDefn can only run after super returns, because each column is constructed with
		// this table as its owner.
		super(schema, "Relationship");
		initializeDefn();
	}

	public void initializeDefn()
	{
		// id is marked only as a natural primary key, with no sequence, unlike UserTable's id;
		// caption is the one required column.
		id = new IntegerColumn(this, "id");
		id.setIsNaturalPrimaryKey(true);
		caption = new TextColumn(this, "caption");
		caption.setIsRequired(true);
		caption.setSize(64);
		abbrev = new TextColumn(this, "abbrev");
		groupName = new TextColumn(this, "group_name");
		sortSeq = new IntegerColumn(this, "sort_seq");
		result = new IntegerColumn(this, "result");

		setAllColumns(new Column[]{
			id,
			caption,
			abbrev,
			groupName,
			sortSeq,
			result,
		});
	}

	public Row createRow()
	{
		return new RelationshipRow(this);
	}

	public Rows createRows()
	{
		return new RelationshipRows(this);
	}

	public RelationshipRow createRelationshipRow()
	{
		return new RelationshipRow(this);
	}

	public RelationshipRows createRelationshipRows()
	{
		return new RelationshipRows(this);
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

	/**
	 * The id is boxed to Integer to fill the single ? placeholder; the boolean is whatever
	 * AbstractTable.update returns.
	 */
	public boolean updateById(ConnectionContext cc, Row row, int id) throws NamingException, SQLException
	{
		return super.update(cc, row, "id = ?", new Integer(id));
	}

	public RelationshipRow getRelationshipById(ConnectionContext cc, int id) throws NamingException, SQLException
	{
		return getRelationshipById(cc, new Integer(id));
	}

	public RelationshipRow getRelationshipById(ConnectionContext cc, Integer id) throws NamingException, SQLException
	{
		// A null lookup result stays null through the cast, so callers must check for it.
		return (RelationshipRow) getRecordByPrimaryKey(cc, id, null);
	}
}

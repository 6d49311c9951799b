/*
 * Defines the User table: audit stamps, a sequence-backed long id, name, contact and relationship
 * columns, plus typed row factories. The constructor names the table through the superclass and
 * then calls initializeDefn, which builds the columns and hands all ten to setAllColumns in order.
 * Reads and updates go through the inherited AbstractTable methods using a Long key; one lookup
 * overload can also load child records onto the returned row.
 */
package app.dal.table;

import app.dal.column.AutoincColumn;
import app.dal.column.BooleanColumn;
import app.dal.column.EmailColumn;
import app.dal.column.IntegerColumn;
import app.dal.column.StampColumn;
import app.dal.column.TextColumn;
import app.dal.domain.row.UserRow;
import app.dal.domain.rows.UserRows;
import app.dal.table.type.Default;

import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Column;
import com.netspective.sparx.xif.dal.ConnectionContext;
import com.netspective.sparx.xif.dal.Row;
import com.netspective.sparx.xif.dal.Rows;
import com.netspective.sparx.xif.dal.Schema;

import java.sql.SQLException;

import javax.naming.NamingException;

public class UserTable extends AbstractTable implements Default
{
	protected StampColumn createdStamp;
	protected StampColumn modifiedStamp;
	protected AutoincColumn id;
	protected BooleanColumn active;
	protected TextColumn firstName;
	protected TextColumn middleName;
	protected TextColumn lastName;
	protected IntegerColumn relationshipId;
	protected EmailColumn emailAddr;
	protected TextColumn phone;

	public UserTable(Schema schema)
	{
		super(schema, "User");
		initializeDefn();
	}

	public void initializeDefn()
	{
		// Both stamps default to the SQL expression sysdate, which is stored as text and not as a
		// Java date value.
		createdStamp = new StampColumn(this, "created_stamp");
		createdStamp.setDefaultSqlExprValue("sysdate");
		modifiedStamp = new StampColumn(this, "modified_stamp");
		modifiedStamp.setDefaultSqlExprValue("sysdate");
		// id is both a sequenced and a natural primary key, drawing from User_id_SEQ, so unlike
		// the lookup tables' ids it has a generator; its default expression is "0".
		id = new AutoincColumn(this, "id");
		id.setIsSequencedPrimaryKey(true);
		id.setSequenceName("User_id_SEQ");
		id.setIsNaturalPrimaryKey(true);
		id.setIsRequired(true);
		id.setDefaultSqlExprValue("0");
		active = new BooleanColumn(this, "active");
		// A new user defaults to inactive.
		active.setDefaultSqlExprValue("0");
		firstName = new TextColumn(this, "first_name");
		firstName.setIsRequired(true);
		middleName = new TextColumn(this, "middle_name");
		lastName = new TextColumn(this, "last_name");
		lastName.setIsRequired(true);
		// Required, and an IntegerColumn like RelationshipTable's id.
		relationshipId = new IntegerColumn(this, "relationship_id");
		relationshipId.setIsRequired(true);
		emailAddr = new EmailColumn(this, "email_addr");
		// Only emailAddr carries a size limit, 32; the name and phone columns are left unsized.
		emailAddr.setSize(32);
		phone = new TextColumn(this, "phone");

		setAllColumns(new Column[]{
			createdStamp,
			modifiedStamp,
			id,
			active,
			firstName,
			middleName,
			lastName,
			relationshipId,
			emailAddr,
			phone,
		});
	}

	public Row createRow()
	{
		return new UserRow(this);
	}

	public Rows createRows()
	{
		return new UserRows(this);
	}

	public UserRow createUserRow()
	{
		return new UserRow(this);
	}

	public UserRows createUserRows()
	{
		return new UserRows(this);
	}

	public StampColumn getCreatedStampColumn()
	{
		return createdStamp;
	}

	public StampColumn getModifiedStampColumn()
	{
		return modifiedStamp;
	}

	public AutoincColumn getIdColumn()
	{
		return id;
	}

	public BooleanColumn getActiveColumn()
	{
		return active;
	}

	public TextColumn getFirstNameColumn()
	{
		return firstName;
	}

	public TextColumn getMiddleNameColumn()
	{
		return middleName;
	}

	public TextColumn getLastNameColumn()
	{
		return lastName;
	}

	public IntegerColumn getRelationshipIdColumn()
	{
		return relationshipId;
	}

	public EmailColumn getEmailAddrColumn()
	{
		return emailAddr;
	}

	public TextColumn getPhoneColumn()
	{
		return phone;
	}

	public boolean updateById(ConnectionContext cc, Row row, long id) throws NamingException, SQLException
	{
		// The key is boxed as Long, matching the long id, whereas the lookup tables use Integer.
		return super.update(cc, row, "id = ?", new Long(id));
	}

	public UserRow getUserById(ConnectionContext cc, long id) throws NamingException, SQLException
	{
		return getUserById(cc, new Long(id));
	}

	public UserRow getUserById(ConnectionContext cc, Long id) throws NamingException, SQLException
	{
		return (UserRow) getRecordByPrimaryKey(cc, id, null);
	}

	/**
	 * Same as the two-argument form when retrieveChildren is false.
	 */
	public UserRow getUserById(ConnectionContext cc, long id, boolean retrieveChildren) throws NamingException, SQLException
	{
		return getUserById(cc, new Long(id), retrieveChildren);
	}

	public UserRow getUserById(ConnectionContext cc, Long id, boolean retrieveChildren) throws NamingException, SQLException
	{
		UserRow row = (UserRow) getRecordByPrimaryKey(cc, id, null);
		// The null check skips retrieveChildren when no record matched, so a missing user yields
		// null instead of an exception.
		if (retrieveChildren && row != null)
			row.retrieveChildren(cc);
		return row;
	}
}

/*
 * Builds the one schema object that the rest of the program reaches through
 * DataAccessLayer.instance, holding the column-type registry and one table object per table.
 * Construction calls initializeDefn, which first fills the registry, then creates each table
 * against this schema, then calls finalizeDefn. After that the getters hand out the table objects,
 * which callers use to create rows and run inserts, reads and updates. No other state is kept
 * here, so the table fields are the only link between this schema and its tables.
 */
package app.dal;

import app.dal.column.AutoincColumn;
import app.dal.column.BooleanColumn;
import app.dal.column.CharColumn;
import app.dal.column.CurrencyColumn;
import app.dal.column.DatablockColumn;
import app.dal.column.DateColumn;
import app.dal.column.EmailColumn;
import app.dal.column.FloatColumn;
import app.dal.column.Guid32Column;
import app.dal.column.IntegerColumn;
import app.dal.column.LongintColumn;
import app.dal.column.LookupColumn;
import app.dal.column.PercentageColumn;
import app.dal.column.SmallintColumn;
import app.dal.column.StampColumn;
import app.dal.column.TextColumn;
import app.dal.column.TimeColumn;
import app.dal.table.AgeRangeUnitTable;
import app.dal.table.BabyDataTable;
import app.dal.table.BookInfoTable;
import app.dal.table.BookTypeTable;
import app.dal.table.CategoryTable;
import app.dal.table.GiftTable;
import app.dal.table.LookupResultTypeTable;
import app.dal.table.ReferenceItemTable;
import app.dal.table.RelationshipTable;
import app.dal.table.StatusTable;
import app.dal.table.UserTable;

import com.netspective.sparx.xif.dal.AbstractSchema;

/**
 * Schema holding the eleven tables. Each column type is registered under a short lower-case name and
 * under its class's simple name, and both names map to one Class object.
 */
public class DataAccessLayer extends AbstractSchema
{
	/**
	 * Built while this class initializes.
	 */
	public static final DataAccessLayer instance = new DataAccessLayer();

	/**
	 * Null until initializeDefn runs; the getters below return these as they stand.
	 */
	protected ReferenceItemTable referenceItem;
	/**
	 * Each field is assigned once per initializeDefn call, in the order the fields are declared
	 * here.
	 */
	protected LookupResultTypeTable lookupResultType;
	protected BookTypeTable bookType;
	protected BookInfoTable bookInfo;
	protected StatusTable status;
	protected CategoryTable category;
	protected RelationshipTable relationship;
	protected AgeRangeUnitTable ageRangeUnit;
	protected GiftTable gift;
	protected UserTable user;
	protected BabyDataTable babyData;

	/**
	 * Each construction builds its own registry and its own set of table objects, separate from
	 * instance.
	 */
	public DataAccessLayer()
	{
		// Once this returns normally, every getter returns a non-null table.
		initializeDefn();
	}

	/**
	 * Every column class is registered before any table is built, and finalizeDefn runs only after
	 * all eleven tables exist. Calling this again builds eleven new table objects.
	 */
	public void initializeDefn()
	{
		// Seventeen column types are registered, each under two keys that differ only in spelling
		// and resolve to the same class.
		registerColumnClass("text", TextColumn.class);
		registerColumnClass("TextColumn", TextColumn.class);
		registerColumnClass("char", CharColumn.class);
		registerColumnClass("CharColumn", CharColumn.class);
		// float and percentage register two distinct classes with identical SQL and Java settings,
		// both ANSI float held as java.lang.Float.
		registerColumnClass("float", FloatColumn.class);
		registerColumnClass("FloatColumn", FloatColumn.class);
		registerColumnClass("integer", IntegerColumn.class);
		registerColumnClass("IntegerColumn", IntegerColumn.class);
		registerColumnClass("smallint", SmallintColumn.class);
		registerColumnClass("SmallintColumn", SmallintColumn.class);
		registerColumnClass("longint", LongintColumn.class);
		registerColumnClass("LongintColumn", LongintColumn.class);
		registerColumnClass("boolean", BooleanColumn.class);
		registerColumnClass("BooleanColumn", BooleanColumn.class);
		registerColumnClass("currency", CurrencyColumn.class);
		registerColumnClass("CurrencyColumn", CurrencyColumn.class);
		registerColumnClass("percentage", PercentageColumn.class);
		registerColumnClass("PercentageColumn", PercentageColumn.class);
		// lookup resolves to its own class, although it declares the same ANSI integer and
		// java.lang.Integer settings as integer.
		registerColumnClass("lookup", LookupColumn.class);
		registerColumnClass("LookupColumn", LookupColumn.class);
		registerColumnClass("date", DateColumn.class);
		registerColumnClass("DateColumn", DateColumn.class);
		registerColumnClass("stamp", StampColumn.class);
		registerColumnClass("StampColumn", StampColumn.class);
		registerColumnClass("time", TimeColumn.class);
		registerColumnClass("TimeColumn", TimeColumn.class);
		registerColumnClass("autoinc", AutoincColumn.class);
		registerColumnClass("AutoincColumn", AutoincColumn.class);
		// guid32 is the one registered type shown here with a sized SQL definition, varchar(32).
		registerColumnClass("guid32", Guid32Column.class);
		registerColumnClass("Guid32Column", Guid32Column.class);
		registerColumnClass("datablock", DatablockColumn.class);
		registerColumnClass("DatablockColumn", DatablockColumn.class);
		registerColumnClass("email", EmailColumn.class);
		registerColumnClass("EmailColumn", EmailColumn.class);

		// Each table receives this schema while it is still being defined, before finalizeDefn.
		referenceItem = new ReferenceItemTable(this);
		// Tables are built in the same order as the fields are declared.
		lookupResultType = new LookupResultTypeTable(this);
		bookType = new BookTypeTable(this);
		bookInfo = new BookInfoTable(this);
		status = new StatusTable(this);
		category = new CategoryTable(this);
		relationship = new RelationshipTable(this);
		ageRangeUnit = new AgeRangeUnitTable(this);
		gift = new GiftTable(this);
		user = new UserTable(this);
		babyData = new BabyDataTable(this);

		// If any table constructor above throws, this call is skipped and the fields assigned so
		// far keep their new objects.
		finalizeDefn();
	}

	/**
	 * Returns whatever the last initializeDefn call stored, so a reference taken before a second
	 * call still points to the older table object.
	 */
	public ReferenceItemTable getReferenceItemTable()
	{
		return referenceItem;
	}

	public LookupResultTypeTable getLookupResultTypeTable()
	{
		return lookupResultType;
	}

	public BookTypeTable getBookTypeTable()
	{
		return bookType;
	}

	public BookInfoTable getBookInfoTable()
	{
		return bookInfo;
	}

	public StatusTable getStatusTable()
	{
		return status;
	}

	public CategoryTable getCategoryTable()
	{
		return category;
	}

	public RelationshipTable getRelationshipTable()
	{
		return relationship;
	}

	public AgeRangeUnitTable getAgeRangeUnitTable()
	{
		return ageRangeUnit;
	}

	/**
	 * Example inserts, reads and updates gifts through this getter.
	 */
	public GiftTable getGiftTable()
	{
		return gift;
	}

	public UserTable getUserTable()
	{
		return user;
	}

	public BabyDataTable getBabyDataTable()
	{
		return babyData;
	}
}

package app.dal;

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
	 * Built while this class initializes. If a column class is missing, the NoClassDefFoundError
	 * from lookupClass escapes class initialization, and every later use of DataAccessLayer fails
	 * too.
	 */
	public static final DataAccessLayer instance = new DataAccessLayer();

	/**
	 * Null until initializeDefn runs; the getters below return these as they stand.
	 */
	protected ReferenceItemTable referenceItem;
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

	public DataAccessLayer()
	{
		initializeDefn();
	}

	/**
	 * Every column class is registered before any table is built, and finalizeDefn runs only after
	 * all eleven tables exist. Calling this again builds eleven new table objects.
	 */
	public void initializeDefn()
	{
		// The first name of each pair loads the class and caches it; the second reuses the cached
		// static field, so Class.forName runs once per type.
		registerColumnClass("text", textColumnClass == null ? (textColumnClass = lookupClass("app.dal.column.TextColumn")) : textColumnClass);
		registerColumnClass("TextColumn", textColumnClass == null ? (textColumnClass = lookupClass("app.dal.column.TextColumn")) : textColumnClass);
		registerColumnClass("char", charColumnClass == null ? (charColumnClass = lookupClass("app.dal.column.CharColumn")) : charColumnClass);
		registerColumnClass("CharColumn", charColumnClass == null ? (charColumnClass = lookupClass("app.dal.column.CharColumn")) : charColumnClass);
		registerColumnClass("float", floatColumnClass == null ? (floatColumnClass = lookupClass("app.dal.column.FloatColumn")) : floatColumnClass);
		registerColumnClass("FloatColumn", floatColumnClass == null ? (floatColumnClass = lookupClass("app.dal.column.FloatColumn")) : floatColumnClass);
		registerColumnClass("integer", integerColumnClass == null ? (integerColumnClass = lookupClass("app.dal.column.IntegerColumn")) : integerColumnClass);
		registerColumnClass("IntegerColumn", integerColumnClass == null ? (integerColumnClass = lookupClass("app.dal.column.IntegerColumn")) : integerColumnClass);
		registerColumnClass("smallint", smallintColumnClass == null ? (smallintColumnClass = lookupClass("app.dal.column.SmallintColumn")) : smallintColumnClass);
		registerColumnClass("SmallintColumn", smallintColumnClass == null ? (smallintColumnClass = lookupClass("app.dal.column.SmallintColumn")) : smallintColumnClass);
		registerColumnClass("longint", longintColumnClass == null ? (longintColumnClass = lookupClass("app.dal.column.LongintColumn")) : longintColumnClass);
		registerColumnClass("LongintColumn", longintColumnClass == null ? (longintColumnClass = lookupClass("app.dal.column.LongintColumn")) : longintColumnClass);
		registerColumnClass("boolean", booleanColumnClass == null ? (booleanColumnClass = lookupClass("app.dal.column.BooleanColumn")) : booleanColumnClass);
		registerColumnClass("BooleanColumn", booleanColumnClass == null ? (booleanColumnClass = lookupClass("app.dal.column.BooleanColumn")) : booleanColumnClass);
		registerColumnClass("currency", currencyColumnClass == null ? (currencyColumnClass = lookupClass("app.dal.column.CurrencyColumn")) : currencyColumnClass);
		registerColumnClass("CurrencyColumn", currencyColumnClass == null ? (currencyColumnClass = lookupClass("app.dal.column.CurrencyColumn")) : currencyColumnClass);
		registerColumnClass("percentage", percentageColumnClass == null ? (percentageColumnClass = lookupClass("app.dal.column.PercentageColumn")) : percentageColumnClass);
		registerColumnClass("PercentageColumn", percentageColumnClass == null ? (percentageColumnClass = lookupClass("app.dal.column.PercentageColumn")) : percentageColumnClass);
		registerColumnClass("lookup", lookupColumnClass == null ? (lookupColumnClass = lookupClass("app.dal.column.LookupColumn")) : lookupColumnClass);
		registerColumnClass("LookupColumn", lookupColumnClass == null ? (lookupColumnClass = lookupClass("app.dal.column.LookupColumn")) : lookupColumnClass);
		registerColumnClass("date", dateColumnClass == null ? (dateColumnClass = lookupClass("app.dal.column.DateColumn")) : dateColumnClass);
		registerColumnClass("DateColumn", dateColumnClass == null ? (dateColumnClass = lookupClass("app.dal.column.DateColumn")) : dateColumnClass);
		registerColumnClass("stamp", stampColumnClass == null ? (stampColumnClass = lookupClass("app.dal.column.StampColumn")) : stampColumnClass);
		registerColumnClass("StampColumn", stampColumnClass == null ? (stampColumnClass = lookupClass("app.dal.column.StampColumn")) : stampColumnClass);
		registerColumnClass("time", timeColumnClass == null ? (timeColumnClass = lookupClass("app.dal.column.TimeColumn")) : timeColumnClass);
		registerColumnClass("TimeColumn", timeColumnClass == null ? (timeColumnClass = lookupClass("app.dal.column.TimeColumn")) : timeColumnClass);
		registerColumnClass("autoinc", autoincColumnClass == null ? (autoincColumnClass = lookupClass("app.dal.column.AutoincColumn")) : autoincColumnClass);
		registerColumnClass("AutoincColumn", autoincColumnClass == null ? (autoincColumnClass = lookupClass("app.dal.column.AutoincColumn")) : autoincColumnClass);
		registerColumnClass("guid32", guid32ColumnClass == null ? (guid32ColumnClass = lookupClass("app.dal.column.Guid32Column")) : guid32ColumnClass);
		registerColumnClass("Guid32Column", guid32ColumnClass == null ? (guid32ColumnClass = lookupClass("app.dal.column.Guid32Column")) : guid32ColumnClass);
		registerColumnClass("datablock", datablockColumnClass == null ? (datablockColumnClass = lookupClass("app.dal.column.DatablockColumn")) : datablockColumnClass);
		registerColumnClass("DatablockColumn", datablockColumnClass == null ? (datablockColumnClass = lookupClass("app.dal.column.DatablockColumn")) : datablockColumnClass);
		registerColumnClass("email", emailColumnClass == null ? (emailColumnClass = lookupClass("app.dal.column.EmailColumn")) : emailColumnClass);
		registerColumnClass("EmailColumn", emailColumnClass == null ? (emailColumnClass = lookupClass("app.dal.column.EmailColumn")) : emailColumnClass);

		// Each table receives this schema while it is still being defined, before finalizeDefn.
		referenceItem = new ReferenceItemTable(this);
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

		finalizeDefn();
	}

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

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the constructor and
	 * initializeDefn need no throws clause.
	 */
	static Class lookupClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnf)
		{
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}

	/**
	 * These have no initializers. They are filled while instance is built above, and an explicit
	 * "= null" would run after that and clear the cache.
	 */
	static Class textColumnClass;
	static Class charColumnClass;
	static Class floatColumnClass;
	static Class integerColumnClass;
	static Class smallintColumnClass;
	static Class longintColumnClass;
	static Class booleanColumnClass;
	static Class currencyColumnClass;
	static Class percentageColumnClass;
	static Class lookupColumnClass;
	static Class dateColumnClass;
	static Class stampColumnClass;
	static Class timeColumnClass;
	static Class autoincColumnClass;
	static Class guid32ColumnClass;
	static Class datablockColumnClass;
	static Class emailColumnClass;
}

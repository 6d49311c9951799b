/*
 * Maps one row of the gift table between JDBC result sets, XML elements, dialog field states and
 * DML parameter lists, keeping each of the 18 column values in a boxed field where null stands for
 * SQL NULL. Four parallel constant sets describe each column: a hyphenated XML node name, an
 * underscore column name, a 1-based result set index and a 0-based array index. The array index
 * picks the slot in haveSqlExprData and sqlExprData, the position in getData and the position in
 * the DML parameter list. Each plain setter clears its column's haveSqlExprData flag, so
 * getDataForDmlStatement then binds the field value instead of a CustomSql expression. The insert
 * and update hooks work with the connection's DatabasePolicy so that the id column is either
 * filled before the statement runs or left to the database and read back afterwards.
 */
package app.dal.domain.row;

import app.dal.DataAccessLayer;
import app.dal.domain.Gift;
import app.dal.table.AgeRangeUnitTable;
import app.dal.table.GiftTable;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xaf.sql.DmlStatement;
import com.netspective.sparx.xif.dal.AbstractRow;
import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Column;
import com.netspective.sparx.xif.dal.ConnectionContext;
import com.netspective.sparx.xif.dal.Row;
import com.netspective.sparx.xif.db.DatabasePolicy;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Row object for the gift table.
 */
public class GiftRow extends AbstractRow implements Gift
{
	
	/**
	 * NODENAME_* are the hyphenated spellings accepted for XML elements, alongside the COLNAME_*
	 * spellings, so both category-id and category_id select the category_id column.
	 * NODENAME_DECRIPTION and NODENAME_DESCRIPTION belong to two separate columns, each with its
	 * own field, and neither one stands in for the other.
	 */
	public static final String NODENAME_CREATED_STAMP = "created-stamp";
	public static final String NODENAME_MODIFIED_STAMP = "modified-stamp";
	public static final String NODENAME_ID = "id";
	public static final String NODENAME_ACTIVE = "active";
	public static final String NODENAME_NAME = "name";
	public static final String NODENAME_CATEGORY_ID = "category-id";
	public static final String NODENAME_STATUS_ID = "status-id";
	public static final String NODENAME_USER_ID = "user-id";
	public static final String NODENAME_PICTURE_PATH = "picture-path";
	public static final String NODENAME_URL = "url";
	public static final String NODENAME_DECRIPTION = "decription";
	public static final String NODENAME_BEGIN_AGE_RANGE = "begin-age-range";
	public static final String NODENAME_END_AGE_RANGE = "end-age-range";
	public static final String NODENAME_UNIT_AGE_RANGE = "unit-age-range";
	public static final String NODENAME_PRICE = "price";
	public static final String NODENAME_BRAND = "brand";
	public static final String NODENAME_DESCRIPTION = "description";
	public static final String NODENAME_REFERENCE = "reference";

	/**
	 * COLNAME_* are the database column names. They also key the result set name map, the dialog
	 * field states and the values written by setData, so changing one of them changes all of those
	 * lookups at once.
	 */
	public static final String COLNAME_CREATED_STAMP = "created_stamp";
	public static final String COLNAME_MODIFIED_STAMP = "modified_stamp";
	public static final String COLNAME_ID = "id";
	public static final String COLNAME_ACTIVE = "active";
	public static final String COLNAME_NAME = "name";
	public static final String COLNAME_CATEGORY_ID = "category_id";
	public static final String COLNAME_STATUS_ID = "status_id";
	public static final String COLNAME_USER_ID = "user_id";
	public static final String COLNAME_PICTURE_PATH = "picture_path";
	public static final String COLNAME_URL = "url";
	public static final String COLNAME_DECRIPTION = "decription";
	public static final String COLNAME_BEGIN_AGE_RANGE = "begin_age_range";
	public static final String COLNAME_END_AGE_RANGE = "end_age_range";
	public static final String COLNAME_UNIT_AGE_RANGE = "unit_age_range";
	public static final String COLNAME_PRICE = "price";
	public static final String COLNAME_BRAND = "brand";
	public static final String COLNAME_DESCRIPTION = "description";
	public static final String COLNAME_REFERENCE = "reference";

	/**
	 * COLRSI_* are 1-based JDBC result set positions used only by populateDataByIndexes. They
	 * assume the query selects the columns in exactly this order, with created_stamp first and
	 * reference eighteenth; any other select order puts values into the wrong fields or fails a
	 * cast.
	 */
	public static final int COLRSI_CREATED_STAMP = 1;
	public static final int COLRSI_MODIFIED_STAMP = 2;
	public static final int COLRSI_ID = 3;
	public static final int COLRSI_ACTIVE = 4;
	public static final int COLRSI_NAME = 5;
	public static final int COLRSI_CATEGORY_ID = 6;
	public static final int COLRSI_STATUS_ID = 7;
	public static final int COLRSI_USER_ID = 8;
	public static final int COLRSI_PICTURE_PATH = 9;
	public static final int COLRSI_URL = 10;
	public static final int COLRSI_DECRIPTION = 11;
	public static final int COLRSI_BEGIN_AGE_RANGE = 12;
	public static final int COLRSI_END_AGE_RANGE = 13;
	public static final int COLRSI_UNIT_AGE_RANGE = 14;
	public static final int COLRSI_PRICE = 15;
	public static final int COLRSI_BRAND = 16;
	public static final int COLRSI_DESCRIPTION = 17;
	public static final int COLRSI_REFERENCE = 18;

	/**
	 * COLAI_* are 0-based positions, always one less than the matching COLRSI_* value (id is 3 in
	 * the result set and 2 here). They index haveSqlExprData and sqlExprData, the getData array
	 * and the list from getDataForDmlStatement, and beforeInsert uses COLAI_ID to replace the id
	 * parameter in the statement.
	 */
	public static final int COLAI_CREATED_STAMP = 0;
	public static final int COLAI_MODIFIED_STAMP = 1;
	public static final int COLAI_ID = 2;
	public static final int COLAI_ACTIVE = 3;
	public static final int COLAI_NAME = 4;
	public static final int COLAI_CATEGORY_ID = 5;
	public static final int COLAI_STATUS_ID = 6;
	public static final int COLAI_USER_ID = 7;
	public static final int COLAI_PICTURE_PATH = 8;
	public static final int COLAI_URL = 9;
	public static final int COLAI_DECRIPTION = 10;
	public static final int COLAI_BEGIN_AGE_RANGE = 11;
	public static final int COLAI_END_AGE_RANGE = 12;
	public static final int COLAI_UNIT_AGE_RANGE = 13;
	public static final int COLAI_PRICE = 14;
	public static final int COLAI_BRAND = 15;
	public static final int COLAI_DESCRIPTION = 16;
	public static final int COLAI_REFERENCE = 17;

    /**
     * Every column is held in a boxed type so that null can mean SQL NULL. The primitive getters
     * such as getIdLong and getPriceFloat unbox these fields and so rely on them being non-null.
     */
    protected Date createdStamp;
    protected Date modifiedStamp;
    protected Long id;
    protected Boolean active;
    protected String name;
    protected Integer categoryId;
    protected Integer statusId;
    protected Long userId;
    protected String picturePath;
    protected String url;
    protected String decription;
    protected Integer beginAgeRange;
    protected Integer endAgeRange;
    protected Integer unitAgeRange;
    protected Float price;
    protected String brand;
    protected String description;
    protected String reference;

    /**
     * Initialize the row with the table and apply the default SQL expressions of the
     * created_stamp, modified_stamp, id and active columns.
     */
    public GiftRow(GiftTable table)
    {
        super(table);

		// Only created_stamp, modified_stamp, id and active get a default expression here; the
		// other fourteen columns start with no expression registered by this constructor. Calling
		// the matching plain setter later, for example setActive(true), clears haveSqlExprData for
		// that column, after which getDataForDmlStatement binds the field value instead of the
		// default expression.
		setCustomSqlExpr(COLAI_CREATED_STAMP, table.getCreatedStampColumn().getDefaultSqlExprValue());
		setCustomSqlExpr(COLAI_MODIFIED_STAMP, table.getModifiedStampColumn().getDefaultSqlExprValue());
		setCustomSqlExpr(COLAI_ID, table.getIdColumn().getDefaultSqlExprValue());
		setCustomSqlExpr(COLAI_ACTIVE, table.getActiveColumn().getDefaultSqlExprValue());
    }

    /**
     * Get the primary key value of this object as an Object
     */
    public Object getActivePrimaryKeyValue()
    {
        // The primary key is the id column alone, so this is null until id is loaded from a result
        // set, XML or a dialog, set directly, or assigned during beforeInsert or afterInsert.
        return getId();
    }

	/**
	 * Returns a copy of the data in this object as an object array.
	 */
	public Object[] getData()
	{
		// Element order follows COLAI_*, so getData()[COLAI_PRICE] is the price. A new array is
		// built on each call, but its elements are the same objects the fields refer to.
		return new Object []
		{
			createdStamp,
			modifiedStamp,
			id,
			active,
			name,
			categoryId,
			statusId,
			userId,
			picturePath,
			url,
			decription,
			beginAgeRange,
			endAgeRange,
			unitAgeRange,
			price,
			brand,
			description,
			reference,
		};
	}

	/**
	 * Determine if two GiftRows contain the same values.
	 */
	public boolean equals(Object obj)
	{
		// Identity, null and type checks come first. An instance of a subclass of GiftRow passes
		// the instanceof test, so the outcome then rests on the column values alone.
		if(this == obj)
			return true;

		if(obj == null)
			return false;

		if(!(obj instanceof GiftRow))
			return false;

		GiftRow tgtRow = (GiftRow) obj;

		// Each column is compared through valuesAreEqual in COLAI_* order, and the first mismatch
		// returns false. The SQL expression flags and stored expressions are not compared, so two
		// rows with equal field values but different pending expressions count as equal.
		if(valuesAreEqual(getCreatedStamp(), tgtRow.getCreatedStamp())) {} else { return false; }
		if(valuesAreEqual(getModifiedStamp(), tgtRow.getModifiedStamp())) {} else { return false; }
		if(valuesAreEqual(getId(), tgtRow.getId())) {} else { return false; }
		if(valuesAreEqual(getActive(), tgtRow.getActive())) {} else { return false; }
		if(valuesAreEqual(getName(), tgtRow.getName())) {} else { return false; }
		if(valuesAreEqual(getCategoryId(), tgtRow.getCategoryId())) {} else { return false; }
		if(valuesAreEqual(getStatusId(), tgtRow.getStatusId())) {} else { return false; }
		if(valuesAreEqual(getUserId(), tgtRow.getUserId())) {} else { return false; }
		if(valuesAreEqual(getPicturePath(), tgtRow.getPicturePath())) {} else { return false; }
		if(valuesAreEqual(getUrl(), tgtRow.getUrl())) {} else { return false; }
		if(valuesAreEqual(getDecription(), tgtRow.getDecription())) {} else { return false; }
		if(valuesAreEqual(getBeginAgeRange(), tgtRow.getBeginAgeRange())) {} else { return false; }
		if(valuesAreEqual(getEndAgeRange(), tgtRow.getEndAgeRange())) {} else { return false; }
		if(valuesAreEqual(getUnitAgeRange(), tgtRow.getUnitAgeRange())) {} else { return false; }
		if(valuesAreEqual(getPrice(), tgtRow.getPrice())) {} else { return false; }
		if(valuesAreEqual(getBrand(), tgtRow.getBrand())) {} else { return false; }
		if(valuesAreEqual(getDescription(), tgtRow.getDescription())) {} else { return false; }
		if(valuesAreEqual(getReference(), tgtRow.getReference())) {} else { return false; }

		return true;
	}

    /**
     * Get the values for all the column in this row as a list to pass it as
     * the parameter list to a DmlStatement.
     */
    public List getDataForDmlStatement(DatabasePolicy dbPolicy)
    {
        // The list gets exactly one entry per column in COLAI_* order, 18 in all, and that order
        // must match the column order of the DmlStatement these values parameterize.
        List result = new ArrayList();
        GiftTable table = (GiftTable) getTable();
        // For each column a set haveSqlExprData flag wins and the stored expression is wrapped in
        // DmlStatement.CustomSql; otherwise the field is converted by its column's
        // getValueForSqlBindParam. For a fresh row the created_stamp slot uses the flag state left
        // by the constructor, while after setCreatedStamp(date) the same slot holds the converted
        // date, even when date is null.
        result.add(haveSqlExprData[COLAI_CREATED_STAMP] ? new DmlStatement.CustomSql(sqlExprData[COLAI_CREATED_STAMP]) : table.getCreatedStampColumn().getValueForSqlBindParam(createdStamp));
        result.add(haveSqlExprData[COLAI_MODIFIED_STAMP] ? new DmlStatement.CustomSql(sqlExprData[COLAI_MODIFIED_STAMP]) : table.getModifiedStampColumn().getValueForSqlBindParam(modifiedStamp));
        result.add(haveSqlExprData[COLAI_ID] ? new DmlStatement.CustomSql(sqlExprData[COLAI_ID]) : table.getIdColumn().getValueForSqlBindParam(id));
        result.add(haveSqlExprData[COLAI_ACTIVE] ? new DmlStatement.CustomSql(sqlExprData[COLAI_ACTIVE]) : table.getActiveColumn().getValueForSqlBindParam(active));
        result.add(haveSqlExprData[COLAI_NAME] ? new DmlStatement.CustomSql(sqlExprData[COLAI_NAME]) : table.getNameColumn().getValueForSqlBindParam(name));
        result.add(haveSqlExprData[COLAI_CATEGORY_ID] ? new DmlStatement.CustomSql(sqlExprData[COLAI_CATEGORY_ID]) : table.getCategoryIdColumn().getValueForSqlBindParam(categoryId));
        result.add(haveSqlExprData[COLAI_STATUS_ID] ? new DmlStatement.CustomSql(sqlExprData[COLAI_STATUS_ID]) : table.getStatusIdColumn().getValueForSqlBindParam(statusId));
        result.add(haveSqlExprData[COLAI_USER_ID] ? new DmlStatement.CustomSql(sqlExprData[COLAI_USER_ID]) : table.getUserIdColumn().getValueForSqlBindParam(userId));
        result.add(haveSqlExprData[COLAI_PICTURE_PATH] ? new DmlStatement.CustomSql(sqlExprData[COLAI_PICTURE_PATH]) : table.getPicturePathColumn().getValueForSqlBindParam(picturePath));
        result.add(haveSqlExprData[COLAI_URL] ? new DmlStatement.CustomSql(sqlExprData[COLAI_URL]) : table.getUrlColumn().getValueForSqlBindParam(url));
        result.add(haveSqlExprData[COLAI_DECRIPTION] ? new DmlStatement.CustomSql(sqlExprData[COLAI_DECRIPTION]) : table.getDecriptionColumn().getValueForSqlBindParam(decription));
        result.add(haveSqlExprData[COLAI_BEGIN_AGE_RANGE] ? new DmlStatement.CustomSql(sqlExprData[COLAI_BEGIN_AGE_RANGE]) : table.getBeginAgeRangeColumn().getValueForSqlBindParam(beginAgeRange));
        result.add(haveSqlExprData[COLAI_END_AGE_RANGE] ? new DmlStatement.CustomSql(sqlExprData[COLAI_END_AGE_RANGE]) : table.getEndAgeRangeColumn().getValueForSqlBindParam(endAgeRange));
        result.add(haveSqlExprData[COLAI_UNIT_AGE_RANGE] ? new DmlStatement.CustomSql(sqlExprData[COLAI_UNIT_AGE_RANGE]) : table.getUnitAgeRangeColumn().getValueForSqlBindParam(unitAgeRange));
        result.add(haveSqlExprData[COLAI_PRICE] ? new DmlStatement.CustomSql(sqlExprData[COLAI_PRICE]) : table.getPriceColumn().getValueForSqlBindParam(price));
        result.add(haveSqlExprData[COLAI_BRAND] ? new DmlStatement.CustomSql(sqlExprData[COLAI_BRAND]) : table.getBrandColumn().getValueForSqlBindParam(brand));
        result.add(haveSqlExprData[COLAI_DESCRIPTION] ? new DmlStatement.CustomSql(sqlExprData[COLAI_DESCRIPTION]) : table.getDescriptionColumn().getValueForSqlBindParam(description));
        result.add(haveSqlExprData[COLAI_REFERENCE] ? new DmlStatement.CustomSql(sqlExprData[COLAI_REFERENCE]) : table.getReferenceColumn().getValueForSqlBindParam(reference));
        return result;
    }

    /**
     * Populate this object from the result set using just numerical array indexes.
     */
    public void populateDataByIndexes(ResultSet rs) throws SQLException
    {
		// Values are read by fixed position through COLRSI_*. Date and string columns come back as
		// null for SQL NULL directly, and the date cast requires the driver to return a
		// java.util.Date or a subclass of it.
		setCreatedStamp((java.util.Date) rs.getObject(COLRSI_CREATED_STAMP));
		setModifiedStamp((java.util.Date) rs.getObject(COLRSI_MODIFIED_STAMP));
		// getLong yields 0 for SQL NULL, so wasNull is checked right after each primitive read and
		// a NULL id becomes null instead of 0. The same read-then-wasNull pair is repeated for
		// every numeric and boolean column; putting another read between the two calls would make
		// wasNull report on the wrong column.
		java.lang.Long tempIdValue = new java.lang.Long(rs.getLong(COLRSI_ID));
		setId(rs.wasNull() ? null : tempIdValue);

		// getBoolean yields false for SQL NULL, and the wasNull check turns that back into null,
		// so a NULL active is kept apart from a stored false.
		java.lang.Boolean tempActiveValue = new java.lang.Boolean(rs.getBoolean(COLRSI_ACTIVE));
		setActive(rs.wasNull() ? null : tempActiveValue);

		// String columns need no wasNull check because getString already returns null for SQL
		// NULL.
		setName(rs.getString(COLRSI_NAME));
		java.lang.Integer tempCategoryIdValue = new java.lang.Integer(rs.getInt(COLRSI_CATEGORY_ID));
		setCategoryId(rs.wasNull() ? null : tempCategoryIdValue);

		java.lang.Integer tempStatusIdValue = new java.lang.Integer(rs.getInt(COLRSI_STATUS_ID));
		setStatusId(rs.wasNull() ? null : tempStatusIdValue);

		java.lang.Long tempUserIdValue = new java.lang.Long(rs.getLong(COLRSI_USER_ID));
		setUserId(rs.wasNull() ? null : tempUserIdValue);

		setPicturePath(rs.getString(COLRSI_PICTURE_PATH));
		setUrl(rs.getString(COLRSI_URL));
		setDecription(rs.getString(COLRSI_DECRIPTION));
		java.lang.Integer tempBeginAgeRangeValue = new java.lang.Integer(rs.getInt(COLRSI_BEGIN_AGE_RANGE));
		setBeginAgeRange(rs.wasNull() ? null : tempBeginAgeRangeValue);

		java.lang.Integer tempEndAgeRangeValue = new java.lang.Integer(rs.getInt(COLRSI_END_AGE_RANGE));
		setEndAgeRange(rs.wasNull() ? null : tempEndAgeRangeValue);

		java.lang.Integer tempUnitAgeRangeValue = new java.lang.Integer(rs.getInt(COLRSI_UNIT_AGE_RANGE));
		setUnitAgeRange(rs.wasNull() ? null : tempUnitAgeRangeValue);

		// Price is read through getFloat, so the stored number is narrowed to float precision; a
		// NULL price reads as 0.0 with wasNull set and ends up as null.
		java.lang.Float tempPriceValue = new java.lang.Float(rs.getFloat(COLRSI_PRICE));
		setPrice(rs.wasNull() ? null : tempPriceValue);

		setBrand(rs.getString(COLRSI_BRAND));
		setDescription(rs.getString(COLRSI_DESCRIPTION));
		setReference(rs.getString(COLRSI_REFERENCE));
	}

    /**
     * Populate this object from the result set, looking up the column indexes by column name. If no map of column
     * names to indexes is provided then it is built from the result set.
     */
    public void populateDataByNames(ResultSet rs, Map colNamesIndexMap) throws SQLException
    {
        // When no map is passed, one is built from rs on every call, so a caller loading many rows
        // from one result set can build the map once and pass it each time.
        if(colNamesIndexMap == null) colNamesIndexMap = AbstractRow.getColumnNamesIndexMap(rs);

		Integer colIndex;

		// A column missing from the map is skipped and its field keeps its current value, so a
		// query that selects only id and name updates those two fields and leaves the other
		// sixteen untouched.
		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_CREATED_STAMP)) != null)
			setCreatedStamp((java.util.Date) rs.getObject(colIndex.intValue()));

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_MODIFIED_STAMP)) != null)
			setModifiedStamp((java.util.Date) rs.getObject(colIndex.intValue()));

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_ID)) != null)
		{
			// The same read-then-wasNull pairing as in populateDataByIndexes, applied at the index
			// found by name.
			java.lang.Long tempIdValue = new java.lang.Long(rs.getLong(colIndex.intValue()));
			setId(rs.wasNull() ? null : tempIdValue);
		}

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_ACTIVE)) != null)
		{
			java.lang.Boolean tempActiveValue = new java.lang.Boolean(rs.getBoolean(colIndex.intValue()));
			setActive(rs.wasNull() ? null : tempActiveValue);
		}

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_NAME)) != null)
			setName(rs.getString(colIndex.intValue()));

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_CATEGORY_ID)) != null)
		{
			java.lang.Integer tempCategoryIdValue = new java.lang.Integer(rs.getInt(colIndex.intValue()));
			setCategoryId(rs.wasNull() ? null : tempCategoryIdValue);
		}

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_STATUS_ID)) != null)
		{
			java.lang.Integer tempStatusIdValue = new java.lang.Integer(rs.getInt(colIndex.intValue()));
			setStatusId(rs.wasNull() ? null : tempStatusIdValue);
		}

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_USER_ID)) != null)
		{
			java.lang.Long tempUserIdValue = new java.lang.Long(rs.getLong(colIndex.intValue()));
			setUserId(rs.wasNull() ? null : tempUserIdValue);
		}

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_PICTURE_PATH)) != null)
			setPicturePath(rs.getString(colIndex.intValue()));

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_URL)) != null)
			setUrl(rs.getString(colIndex.intValue()));

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_DECRIPTION)) != null)
			setDecription(rs.getString(colIndex.intValue()));

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_BEGIN_AGE_RANGE)) != null)
		{
			java.lang.Integer tempBeginAgeRangeValue = new java.lang.Integer(rs.getInt(colIndex.intValue()));
			setBeginAgeRange(rs.wasNull() ? null : tempBeginAgeRangeValue);
		}

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_END_AGE_RANGE)) != null)
		{
			java.lang.Integer tempEndAgeRangeValue = new java.lang.Integer(rs.getInt(colIndex.intValue()));
			setEndAgeRange(rs.wasNull() ? null : tempEndAgeRangeValue);
		}

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_UNIT_AGE_RANGE)) != null)
		{
			java.lang.Integer tempUnitAgeRangeValue = new java.lang.Integer(rs.getInt(colIndex.intValue()));
			setUnitAgeRange(rs.wasNull() ? null : tempUnitAgeRangeValue);
		}

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_PRICE)) != null)
		{
			java.lang.Float tempPriceValue = new java.lang.Float(rs.getFloat(colIndex.intValue()));
			setPrice(rs.wasNull() ? null : tempPriceValue);
		}

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_BRAND)) != null)
			setBrand(rs.getString(colIndex.intValue()));

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_DESCRIPTION)) != null)
			setDescription(rs.getString(colIndex.intValue()));

		if((colIndex = (Integer) colNamesIndexMap.get(COLNAME_REFERENCE)) != null)
			setReference(rs.getString(colIndex.intValue()));
	}

	/**
	 * Populate this object from the child elements of the given XML element. Each child element whose
	 * name matches a column name or node name sets that column.
	 */
	public void populateDataByNames(Element xmlElement) throws ParseException, DOMException
	{
		// The table supplies each non-text column's parse, which turns the element text into the
		// field's type; text columns take the text unchanged.
		GiftTable table = (GiftTable) getTable();

        NodeList list = xmlElement.getChildNodes();
		String nodeName, nodeValue;

		// Only direct children of xmlElement are inspected; nested elements below them are not
		// searched.
		for(int i = 0, length = list.getLength(); i < length; i++)
		{
			Node child = list.item(i);
			// Whitespace text, comments and other non-element children are skipped, so indentation
			// inside the XML does not affect the result.
			if(child.getNodeType() != Node.ELEMENT_NODE)
				continue;

			// The cast relies on the ELEMENT_NODE check just above.
			Element elem = (Element) child;
			nodeName = elem.getNodeName();
			// Only the first child node supplies the value: an empty element such as <price/>
			// gives null, and text held in several child nodes contributes only its first piece.
			nodeValue = elem.getFirstChild() != null ? elem.getFirstChild().getNodeValue() : null;

			// The column name and the hyphenated node name are both accepted, for example
			// category_id or category-id. Each match goes on to the next sibling.
			if(COLNAME_CREATED_STAMP.equals(nodeName) || NODENAME_CREATED_STAMP.equals(nodeName))
			{
	    	    // Elements are applied in document order, so when two created-stamp children
	    	    // appear the later one's value is what remains.
	    	    setCreatedStamp(table.getCreatedStampColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_MODIFIED_STAMP.equals(nodeName) || NODENAME_MODIFIED_STAMP.equals(nodeName))
			{
	    	    setModifiedStamp(table.getModifiedStampColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_ID.equals(nodeName) || NODENAME_ID.equals(nodeName))
			{
	    	    // The id is parsed through the id column, so XML can set the primary key directly,
	    	    // and setId clears the id expression registered by the constructor.
	    	    setId(table.getIdColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_ACTIVE.equals(nodeName) || NODENAME_ACTIVE.equals(nodeName))
			{
	    	    setActive(table.getActiveColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_NAME.equals(nodeName) || NODENAME_NAME.equals(nodeName))
			{
	            // Text columns skip parsing, so the node value, including null for an empty
	            // element, is stored exactly as read.
	            setName(nodeValue);
				continue;
			}

			if(COLNAME_CATEGORY_ID.equals(nodeName) || NODENAME_CATEGORY_ID.equals(nodeName))
			{
	    	    setCategoryId(table.getCategoryIdColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_STATUS_ID.equals(nodeName) || NODENAME_STATUS_ID.equals(nodeName))
			{
	    	    setStatusId(table.getStatusIdColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_USER_ID.equals(nodeName) || NODENAME_USER_ID.equals(nodeName))
			{
	    	    setUserId(table.getUserIdColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_PICTURE_PATH.equals(nodeName) || NODENAME_PICTURE_PATH.equals(nodeName))
			{
	            setPicturePath(nodeValue);
				continue;
			}

			if(COLNAME_URL.equals(nodeName) || NODENAME_URL.equals(nodeName))
			{
	            setUrl(nodeValue);
				continue;
			}

			if(COLNAME_DECRIPTION.equals(nodeName) || NODENAME_DECRIPTION.equals(nodeName))
			{
	            setDecription(nodeValue);
				continue;
			}

			if(COLNAME_BEGIN_AGE_RANGE.equals(nodeName) || NODENAME_BEGIN_AGE_RANGE.equals(nodeName))
			{
	    	    setBeginAgeRange(table.getBeginAgeRangeColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_END_AGE_RANGE.equals(nodeName) || NODENAME_END_AGE_RANGE.equals(nodeName))
			{
	    	    setEndAgeRange(table.getEndAgeRangeColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_UNIT_AGE_RANGE.equals(nodeName) || NODENAME_UNIT_AGE_RANGE.equals(nodeName))
			{
	    	    // unit_age_range takes the parsed integer id; getUnitAgeRangeEnum reads it back as
	    	    // an AgeRangeUnitTable.EnumeratedItem.
	    	    setUnitAgeRange(table.getUnitAgeRangeColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_PRICE.equals(nodeName) || NODENAME_PRICE.equals(nodeName))
			{
	    	    setPrice(table.getPriceColumn().parse(nodeValue));
				continue;
			}

			if(COLNAME_BRAND.equals(nodeName) || NODENAME_BRAND.equals(nodeName))
			{
	            setBrand(nodeValue);
				continue;
			}

			if(COLNAME_DESCRIPTION.equals(nodeName) || NODENAME_DESCRIPTION.equals(nodeName))
			{
	            setDescription(nodeValue);
				continue;
			}

			// An element whose name matches no column passes every test, reaches the end of the
			// loop body and is ignored without an error.
			if(COLNAME_REFERENCE.equals(nodeName) || NODENAME_REFERENCE.equals(nodeName))
			{
	            setReference(nodeValue);
				continue;
			}

		}
	}

	/**
	 * Determine if the given XML node name matches the column name or node name of one of this row's columns.
	 */
	public boolean isValidXmlNodeNameForColumn(String nodeName)
	{
		// Both spellings are checked for every column, the same pairs populateDataForXmlNodeName
		// tests, so any name accepted here is one that method will set. A null nodeName matches
		// nothing, because equals(null) is false, and yields false.
		if (COLNAME_CREATED_STAMP.equals(nodeName) || NODENAME_CREATED_STAMP.equals(nodeName)) return true;
		if (COLNAME_MODIFIED_STAMP.equals(nodeName) || NODENAME_MODIFIED_STAMP.equals(nodeName)) return true;
		if (COLNAME_ID.equals(nodeName) || NODENAME_ID.equals(nodeName)) return true;
		if (COLNAME_ACTIVE.equals(nodeName) || NODENAME_ACTIVE.equals(nodeName)) return true;
		if (COLNAME_NAME.equals(nodeName) || NODENAME_NAME.equals(nodeName)) return true;
		if (COLNAME_CATEGORY_ID.equals(nodeName) || NODENAME_CATEGORY_ID.equals(nodeName)) return true;
		if (COLNAME_STATUS_ID.equals(nodeName) || NODENAME_STATUS_ID.equals(nodeName)) return true;
		if (COLNAME_USER_ID.equals(nodeName) || NODENAME_USER_ID.equals(nodeName)) return true;
		if (COLNAME_PICTURE_PATH.equals(nodeName) || NODENAME_PICTURE_PATH.equals(nodeName)) return true;
		if (COLNAME_URL.equals(nodeName) || NODENAME_URL.equals(nodeName)) return true;
		if (COLNAME_DECRIPTION.equals(nodeName) || NODENAME_DECRIPTION.equals(nodeName)) return true;
		if (COLNAME_BEGIN_AGE_RANGE.equals(nodeName) || NODENAME_BEGIN_AGE_RANGE.equals(nodeName)) return true;
		if (COLNAME_END_AGE_RANGE.equals(nodeName) || NODENAME_END_AGE_RANGE.equals(nodeName)) return true;
		if (COLNAME_UNIT_AGE_RANGE.equals(nodeName) || NODENAME_UNIT_AGE_RANGE.equals(nodeName)) return true;
		if (COLNAME_PRICE.equals(nodeName) || NODENAME_PRICE.equals(nodeName)) return true;
		if (COLNAME_BRAND.equals(nodeName) || NODENAME_BRAND.equals(nodeName)) return true;
		if (COLNAME_DESCRIPTION.equals(nodeName) || NODENAME_DESCRIPTION.equals(nodeName)) return true;
		if (COLNAME_REFERENCE.equals(nodeName) || NODENAME_REFERENCE.equals(nodeName)) return true;

		return false;
	}
	/**
	 * Set the column matching the given XML node name from the node value. Text columns are appended to
	 * when appendValue is set. Returns false if no column matches.
	 */
	public boolean populateDataForXmlNodeName(String nodeName, String nodeValue, boolean appendValue) throws ParseException
	{
		// The table is fetched once and is used only by the branches that parse non-text columns.
		GiftTable table = (GiftTable) getTable();

		// Each column answers to both its column name and its node name. Non-text columns are
		// parsed and replace the current value even when appendValue is set.
		if(COLNAME_CREATED_STAMP.equals(nodeName) || NODENAME_CREATED_STAMP.equals(nodeName))
		{
		    setCreatedStamp(table.getCreatedStampColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_MODIFIED_STAMP.equals(nodeName) || NODENAME_MODIFIED_STAMP.equals(nodeName))
		{
		    setModifiedStamp(table.getModifiedStampColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_ID.equals(nodeName) || NODENAME_ID.equals(nodeName))
		{
		    setId(table.getIdColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_ACTIVE.equals(nodeName) || NODENAME_ACTIVE.equals(nodeName))
		{
		    setActive(table.getActiveColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_NAME.equals(nodeName) || NODENAME_NAME.equals(nodeName))
		{
			// When appendValue is set, text columns append each call's value to the
			// current text. For example, a current name Toy followed by a value Car gives ToyCar.
			// A null current value makes this piece the whole text. When the flag is clear, the
			// value replaces the text.
			if(appendValue)
			{
				String oldValue = getName();
				if(oldValue != null)
					nodeValue = oldValue + nodeValue;
			}

		    setName(nodeValue);
			return true;
		}
		if(COLNAME_CATEGORY_ID.equals(nodeName) || NODENAME_CATEGORY_ID.equals(nodeName))
		{
		    setCategoryId(table.getCategoryIdColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_STATUS_ID.equals(nodeName) || NODENAME_STATUS_ID.equals(nodeName))
		{
		    setStatusId(table.getStatusIdColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_USER_ID.equals(nodeName) || NODENAME_USER_ID.equals(nodeName))
		{
		    setUserId(table.getUserIdColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_PICTURE_PATH.equals(nodeName) || NODENAME_PICTURE_PATH.equals(nodeName))
		{
			// The append rule described for name applies here too: a current path pics/ followed
			// by a value car.png gives pics/car.png, and a null current path leaves car.png.
			if(appendValue)
			{
				String oldValue = getPicturePath();
				if(oldValue != null)
					nodeValue = oldValue + nodeValue;
			}

		    setPicturePath(nodeValue);
			return true;
		}
		if(COLNAME_URL.equals(nodeName) || NODENAME_URL.equals(nodeName))
		{
			if(appendValue)
			{
				String oldValue = getUrl();
				if(oldValue != null)
					nodeValue = oldValue + nodeValue;
			}

		    setUrl(nodeValue);
			return true;
		}
		if(COLNAME_DECRIPTION.equals(nodeName) || NODENAME_DECRIPTION.equals(nodeName))
		{
			if(appendValue)
			{
				String oldValue = getDecription();
				if(oldValue != null)
					nodeValue = oldValue + nodeValue;
			}

		    setDecription(nodeValue);
			return true;
		}
		if(COLNAME_BEGIN_AGE_RANGE.equals(nodeName) || NODENAME_BEGIN_AGE_RANGE.equals(nodeName))
		{
		    // Age range bounds are parsed separately and neither is compared with the other, so a
		    // begin value greater than the end value is stored as given.
		    setBeginAgeRange(table.getBeginAgeRangeColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_END_AGE_RANGE.equals(nodeName) || NODENAME_END_AGE_RANGE.equals(nodeName))
		{
		    setEndAgeRange(table.getEndAgeRangeColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_UNIT_AGE_RANGE.equals(nodeName) || NODENAME_UNIT_AGE_RANGE.equals(nodeName))
		{
		    setUnitAgeRange(table.getUnitAgeRangeColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_PRICE.equals(nodeName) || NODENAME_PRICE.equals(nodeName))
		{
		    setPrice(table.getPriceColumn().parse(nodeValue));
			return true;
		}
		if(COLNAME_BRAND.equals(nodeName) || NODENAME_BRAND.equals(nodeName))
		{
			if(appendValue)
			{
				String oldValue = getBrand();
				if(oldValue != null)
					nodeValue = oldValue + nodeValue;
			}

		    setBrand(nodeValue);
			return true;
		}
		if(COLNAME_DESCRIPTION.equals(nodeName) || NODENAME_DESCRIPTION.equals(nodeName))
		{
			if(appendValue)
			{
				String oldValue = getDescription();
				if(oldValue != null)
					nodeValue = oldValue + nodeValue;
			}

		    setDescription(nodeValue);
			return true;
		}
		if(COLNAME_REFERENCE.equals(nodeName) || NODENAME_REFERENCE.equals(nodeName))
		{
			if(appendValue)
			{
				String oldValue = getReference();
				if(oldValue != null)
					nodeValue = oldValue + nodeValue;
			}

		    setReference(nodeValue);
			return true;
		}

		// Returning false tells the caller that nodeName matched no column; in that case no setter
		// ran and the row is unchanged.
		return false;
	}

	public boolean isValidXmlNodeNameForChildRow(String nodeName)
	{
        if (! isParentRow())
			return false;

		String tableNameForChildRow = AbstractTable.convertTableNameForMapKey(nodeName);
        DataAccessLayer accessLayer = (DataAccessLayer) getTable().getParentSchema();

		return false;
	}

	public Row createChildRowForXmlNodeName(String nodeName)
	{
        if (! isParentRow())
			return null;

		String tableNameForChildRow = AbstractTable.convertTableNameForMapKey(nodeName);
        DataAccessLayer accessLayer = (DataAccessLayer) getTable().getParentSchema();

		return null;
	}

    public void populateDataByNames(DialogContext dc, int dialogMode)
    {
		// Dialog field states are looked up by column name; in both modes a column with no field
		// state is skipped and keeps its value.
		GiftTable table = (GiftTable) getTable();
        Map fieldStates = dc.getFieldStates();
		DialogContext.DialogFieldState fs;
        // Only modes 0 and 1 are handled; with no default branch, any other dialogMode returns
        // without changing the row.
        switch(dialogMode) {
            // only fields with a non-empty value are copied
            case 0:
				// Dates are converted by the dialog field's own getValueForSqlBindParam and cast
				// to java.util.Date, while the other non-text columns are parsed by their table
				// column; a field whose bind value is not a Date makes the cast throw
				// ClassCastException.
				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_CREATED_STAMP))) != null && fs.value != null && fs.value.length() > 0)
                	setCreatedStamp((java.util.Date) fs.field.getValueForSqlBindParam(fs.value));

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_MODIFIED_STAMP))) != null && fs.value != null && fs.value.length() > 0)
                	setModifiedStamp((java.util.Date) fs.field.getValueForSqlBindParam(fs.value));

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_ID))) != null && fs.value != null && fs.value.length() > 0)
                	setId(table.getIdColumn().parse(fs.value));

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_ACTIVE))) != null && fs.value != null && fs.value.length() > 0)
                	setActive(table.getActiveColumn().parse(fs.value));

				// In mode 0 a blank field keeps the row's current value, so an empty name field
				// leaves the loaded name in place rather than clearing it.
				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_NAME))) != null && fs.value != null && fs.value.length() > 0)
                	setName(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_CATEGORY_ID))) != null && fs.value != null && fs.value.length() > 0)
                	setCategoryId(table.getCategoryIdColumn().parse(fs.value));

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_STATUS_ID))) != null && fs.value != null && fs.value.length() > 0)
                	setStatusId(table.getStatusIdColumn().parse(fs.value));

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_USER_ID))) != null && fs.value != null && fs.value.length() > 0)
                	setUserId(table.getUserIdColumn().parse(fs.value));

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_PICTURE_PATH))) != null && fs.value != null && fs.value.length() > 0)
                	setPicturePath(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_URL))) != null && fs.value != null && fs.value.length() > 0)
                	setUrl(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_DECRIPTION))) != null && fs.value != null && fs.value.length() > 0)
                	setDecription(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_BEGIN_AGE_RANGE))) != null && fs.value != null && fs.value.length() > 0)
                	setBeginAgeRange(table.getBeginAgeRangeColumn().parse(fs.value));

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_END_AGE_RANGE))) != null && fs.value != null && fs.value.length() > 0)
                	setEndAgeRange(table.getEndAgeRangeColumn().parse(fs.value));

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_UNIT_AGE_RANGE))) != null && fs.value != null && fs.value.length() > 0)
                	setUnitAgeRange(table.getUnitAgeRangeColumn().parse(fs.value));

				// A non-empty price text is parsed by the price column; the empty check happens
				// first, so parse never sees an empty string in this mode.
				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_PRICE))) != null && fs.value != null && fs.value.length() > 0)
                	setPrice(table.getPriceColumn().parse(fs.value));

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_BRAND))) != null && fs.value != null && fs.value.length() > 0)
                	setBrand(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_DESCRIPTION))) != null && fs.value != null && fs.value.length() > 0)
                	setDescription(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_REFERENCE))) != null && fs.value != null && fs.value.length() > 0)
                	setReference(fs.value);

				break;

            // every present field is copied; empty values clear the column
            case 1:
				// Mode 1 turns an empty or null field value into null for the date, numeric and
				// boolean columns, so clearing the price field in the form sets price to null.
				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_CREATED_STAMP))) != null)
                	setCreatedStamp(fs.value != null && fs.value.length() > 0 ? (java.util.Date) fs.field.getValueForSqlBindParam(fs.value) : null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_MODIFIED_STAMP))) != null)
                	setModifiedStamp(fs.value != null && fs.value.length() > 0 ? (java.util.Date) fs.field.getValueForSqlBindParam(fs.value) : null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_ID))) != null)
                	setId(fs.value != null && fs.value.length() > 0 ? table.getIdColumn().parse(fs.value): null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_ACTIVE))) != null)
                	setActive(fs.value != null && fs.value.length() > 0 ? table.getActiveColumn().parse(fs.value): null);

				// Text columns in mode 1 take fs.value unchanged, so an empty name field stores an
				// empty string rather than null, unlike the numeric columns two lines below.
				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_NAME))) != null)
                	setName(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_CATEGORY_ID))) != null)
                	setCategoryId(fs.value != null && fs.value.length() > 0 ? table.getCategoryIdColumn().parse(fs.value): null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_STATUS_ID))) != null)
                	setStatusId(fs.value != null && fs.value.length() > 0 ? table.getStatusIdColumn().parse(fs.value): null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_USER_ID))) != null)
                	setUserId(fs.value != null && fs.value.length() > 0 ? table.getUserIdColumn().parse(fs.value): null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_PICTURE_PATH))) != null)
                	setPicturePath(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_URL))) != null)
                	setUrl(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_DECRIPTION))) != null)
                	setDecription(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_BEGIN_AGE_RANGE))) != null)
                	setBeginAgeRange(fs.value != null && fs.value.length() > 0 ? table.getBeginAgeRangeColumn().parse(fs.value): null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_END_AGE_RANGE))) != null)
                	setEndAgeRange(fs.value != null && fs.value.length() > 0 ? table.getEndAgeRangeColumn().parse(fs.value): null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_UNIT_AGE_RANGE))) != null)
                	setUnitAgeRange(fs.value != null && fs.value.length() > 0 ? table.getUnitAgeRangeColumn().parse(fs.value): null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_PRICE))) != null)
                	setPrice(fs.value != null && fs.value.length() > 0 ? table.getPriceColumn().parse(fs.value): null);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_BRAND))) != null)
                	setBrand(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_DESCRIPTION))) != null)
                	setDescription(fs.value);

				if((fs = ((DialogContext.DialogFieldState) fieldStates.get(COLNAME_REFERENCE))) != null)
                	setReference(fs.value);

				break;

        }
    }

    public void populateDataByNames(DialogContext dc, Map nameTranslationMap, int dialogMode)
    {
		// nameTranslationMap maps column names to dialog field names, and a column without an
		// entry is looked up under its own name. With a map holding only name to giftName, the
		// name column reads the giftName field and every other column reads its usual field. The
		// map must not be null, since get is called on it for each column.
		GiftTable table = (GiftTable) getTable();
        Map fieldStates = dc.getFieldStates();

		String name = null;
		DialogContext.DialogFieldState fs;
        switch(dialogMode)
        {
            // only fields with a non-empty value are copied
            case 0:
				// Mode 0 here follows the untranslated overload exactly; only the field name used
				// for the lookup changes.
				name = (String) nameTranslationMap.get(COLNAME_CREATED_STAMP);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_CREATED_STAMP))) != null && fs.value != null && fs.value.length() > 0)
                	setCreatedStamp((java.util.Date) fs.field.getValueForSqlBindParam(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_MODIFIED_STAMP);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_MODIFIED_STAMP))) != null && fs.value != null && fs.value.length() > 0)
                	setModifiedStamp((java.util.Date) fs.field.getValueForSqlBindParam(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_ID);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_ID))) != null && fs.value != null && fs.value.length() > 0)
                	setId(table.getIdColumn().parse(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_ACTIVE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_ACTIVE))) != null && fs.value != null && fs.value.length() > 0)
                	setActive(table.getActiveColumn().parse(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_NAME);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_NAME))) != null && fs.value != null && fs.value.length() > 0)
                	setName(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_CATEGORY_ID);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_CATEGORY_ID))) != null && fs.value != null && fs.value.length() > 0)
                	setCategoryId(table.getCategoryIdColumn().parse(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_STATUS_ID);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_STATUS_ID))) != null && fs.value != null && fs.value.length() > 0)
                	setStatusId(table.getStatusIdColumn().parse(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_USER_ID);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_USER_ID))) != null && fs.value != null && fs.value.length() > 0)
                	setUserId(table.getUserIdColumn().parse(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_PICTURE_PATH);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_PICTURE_PATH))) != null && fs.value != null && fs.value.length() > 0)
                	setPicturePath(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_URL);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_URL))) != null && fs.value != null && fs.value.length() > 0)
                	setUrl(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_DECRIPTION);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_DECRIPTION))) != null && fs.value != null && fs.value.length() > 0)
                	setDecription(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_BEGIN_AGE_RANGE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_BEGIN_AGE_RANGE))) != null && fs.value != null && fs.value.length() > 0)
                	setBeginAgeRange(table.getBeginAgeRangeColumn().parse(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_END_AGE_RANGE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_END_AGE_RANGE))) != null && fs.value != null && fs.value.length() > 0)
                	setEndAgeRange(table.getEndAgeRangeColumn().parse(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_UNIT_AGE_RANGE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_UNIT_AGE_RANGE))) != null && fs.value != null && fs.value.length() > 0)
                	setUnitAgeRange(table.getUnitAgeRangeColumn().parse(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_PRICE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_PRICE))) != null && fs.value != null && fs.value.length() > 0)
                	setPrice(table.getPriceColumn().parse(fs.value));

				name = (String) nameTranslationMap.get(COLNAME_BRAND);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_BRAND))) != null && fs.value != null && fs.value.length() > 0)
                	setBrand(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_DESCRIPTION);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_DESCRIPTION))) != null && fs.value != null && fs.value.length() > 0)
                	setDescription(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_REFERENCE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_REFERENCE))) != null && fs.value != null && fs.value.length() > 0)
                	setReference(fs.value);

				break;

            // every present field is copied; empty values clear the column
            case 1:
				// Mode 1 with translation: every field found under the translated or default name
				// is copied, and empty values clear the non-text columns.
				name = (String) nameTranslationMap.get(COLNAME_CREATED_STAMP);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_CREATED_STAMP))) != null)
                	setCreatedStamp(fs.value != null && fs.value.length() > 0 ? (java.util.Date) fs.field.getValueForSqlBindParam(fs.value) : null);

				name = (String) nameTranslationMap.get(COLNAME_MODIFIED_STAMP);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_MODIFIED_STAMP))) != null)
                	setModifiedStamp(fs.value != null && fs.value.length() > 0 ? (java.util.Date) fs.field.getValueForSqlBindParam(fs.value) : null);

				name = (String) nameTranslationMap.get(COLNAME_ID);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_ID))) != null)
                	setId(fs.value != null && fs.value.length() > 0 ? table.getIdColumn().parse(fs.value): null);

				name = (String) nameTranslationMap.get(COLNAME_ACTIVE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_ACTIVE))) != null)
                	setActive(fs.value != null && fs.value.length() > 0 ? table.getActiveColumn().parse(fs.value): null);

				name = (String) nameTranslationMap.get(COLNAME_NAME);
				// As in the untranslated overload, text columns take the raw field value, so an
				// empty field gives an empty string.
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_NAME))) != null)
                	setName(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_CATEGORY_ID);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_CATEGORY_ID))) != null)
                	setCategoryId(fs.value != null && fs.value.length() > 0 ? table.getCategoryIdColumn().parse(fs.value): null);

				name = (String) nameTranslationMap.get(COLNAME_STATUS_ID);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_STATUS_ID))) != null)
                	setStatusId(fs.value != null && fs.value.length() > 0 ? table.getStatusIdColumn().parse(fs.value): null);

				name = (String) nameTranslationMap.get(COLNAME_USER_ID);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_USER_ID))) != null)
                	setUserId(fs.value != null && fs.value.length() > 0 ? table.getUserIdColumn().parse(fs.value): null);

				name = (String) nameTranslationMap.get(COLNAME_PICTURE_PATH);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_PICTURE_PATH))) != null)
                	setPicturePath(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_URL);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_URL))) != null)
                	setUrl(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_DECRIPTION);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_DECRIPTION))) != null)
                	setDecription(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_BEGIN_AGE_RANGE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_BEGIN_AGE_RANGE))) != null)
                	setBeginAgeRange(fs.value != null && fs.value.length() > 0 ? table.getBeginAgeRangeColumn().parse(fs.value): null);

				name = (String) nameTranslationMap.get(COLNAME_END_AGE_RANGE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_END_AGE_RANGE))) != null)
                	setEndAgeRange(fs.value != null && fs.value.length() > 0 ? table.getEndAgeRangeColumn().parse(fs.value): null);

				name = (String) nameTranslationMap.get(COLNAME_UNIT_AGE_RANGE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_UNIT_AGE_RANGE))) != null)
                	setUnitAgeRange(fs.value != null && fs.value.length() > 0 ? table.getUnitAgeRangeColumn().parse(fs.value): null);

				name = (String) nameTranslationMap.get(COLNAME_PRICE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_PRICE))) != null)
                	setPrice(fs.value != null && fs.value.length() > 0 ? table.getPriceColumn().parse(fs.value): null);

				name = (String) nameTranslationMap.get(COLNAME_BRAND);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_BRAND))) != null)
                	setBrand(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_DESCRIPTION);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_DESCRIPTION))) != null)
                	setDescription(fs.value);

				name = (String) nameTranslationMap.get(COLNAME_REFERENCE);
				if((fs = ((DialogContext.DialogFieldState)fieldStates.get(name != null ? name : COLNAME_REFERENCE))) != null)
                	setReference(fs.value);

				break;

        }
    }

    public void populateDataByNames(DialogContext dc)
    {
        // Uses mode 0, so only non-empty dialog fields overwrite the row's values.
        populateDataByNames(dc, 0);
    }

    public void populateDataByNames(DialogContext dc, Map nameTranslationMap)
    {
        // Uses mode 0 with the given translation map, so only non-empty translated fields
        // overwrite the row.
        populateDataByNames(dc, nameTranslationMap, 0);
    }

    /**
     * Populate the dialog fields with data from this object.
     */
    public void setData(DialogContext dc)
    {
		// Values are written under the plain column names. Non-text columns pass through their
		// column's format with dc, while text columns are written raw, so a null name reaches
		// dc.setValue as null.
		GiftTable table = (GiftTable) getTable();
		dc.setValue(COLNAME_CREATED_STAMP, table.getCreatedStampColumn().format(dc, getCreatedStamp()));
		dc.setValue(COLNAME_MODIFIED_STAMP, table.getModifiedStampColumn().format(dc, getModifiedStamp()));
		dc.setValue(COLNAME_ID, table.getIdColumn().format(dc, getId()));
		dc.setValue(COLNAME_ACTIVE, table.getActiveColumn().format(dc, getActive()));
		dc.setValue(COLNAME_NAME, getName());
		dc.setValue(COLNAME_CATEGORY_ID, table.getCategoryIdColumn().format(dc, getCategoryId()));
		dc.setValue(COLNAME_STATUS_ID, table.getStatusIdColumn().format(dc, getStatusId()));
		dc.setValue(COLNAME_USER_ID, table.getUserIdColumn().format(dc, getUserId()));
		dc.setValue(COLNAME_PICTURE_PATH, getPicturePath());
		dc.setValue(COLNAME_URL, getUrl());
		dc.setValue(COLNAME_DECRIPTION, getDecription());
		// Both age range bounds and the unit are formatted separately from their Integer fields;
		// the unit goes out as its stored id, not as an AgeRangeUnitTable item.
		dc.setValue(COLNAME_BEGIN_AGE_RANGE, table.getBeginAgeRangeColumn().format(dc, getBeginAgeRange()));
		dc.setValue(COLNAME_END_AGE_RANGE, table.getEndAgeRangeColumn().format(dc, getEndAgeRange()));
		dc.setValue(COLNAME_UNIT_AGE_RANGE, table.getUnitAgeRangeColumn().format(dc, getUnitAgeRange()));
		dc.setValue(COLNAME_PRICE, table.getPriceColumn().format(dc, getPrice()));
		dc.setValue(COLNAME_BRAND, getBrand());
		dc.setValue(COLNAME_DESCRIPTION, getDescription());
		dc.setValue(COLNAME_REFERENCE, getReference());
	}

    public void setData(DialogContext dc, Map columnTranslatorMap)
    {
		GiftTable table = (GiftTable) getTable();
		String name = null;
		// columnTranslatorMap works like nameTranslationMap in populateDataByNames: the mapped
		// field name is used when present, otherwise the column name, and the map must not be
		// null.
		name = (String) columnTranslatorMap.get(COLNAME_CREATED_STAMP);
		dc.setValue(name  != null ? name : COLNAME_CREATED_STAMP, table.getCreatedStampColumn().format(dc, getCreatedStamp()));
		name = (String) columnTranslatorMap.get(COLNAME_MODIFIED_STAMP);
		dc.setValue(name  != null ? name : COLNAME_MODIFIED_STAMP, table.getModifiedStampColumn().format(dc, getModifiedStamp()));
		name = (String) columnTranslatorMap.get(COLNAME_ID);
		dc.setValue(name  != null ? name : COLNAME_ID, table.getIdColumn().format(dc, getId()));
		name = (String) columnTranslatorMap.get(COLNAME_ACTIVE);
		dc.setValue(name  != null ? name : COLNAME_ACTIVE, table.getActiveColumn().format(dc, getActive()));
		name = (String) columnTranslatorMap.get(COLNAME_NAME);
		dc.setValue(name  != null ? name : COLNAME_NAME, getName());
		name = (String) columnTranslatorMap.get(COLNAME_CATEGORY_ID);
		dc.setValue(name  != null ? name : COLNAME_CATEGORY_ID, table.getCategoryIdColumn().format(dc, getCategoryId()));
		name = (String) columnTranslatorMap.get(COLNAME_STATUS_ID);
		dc.setValue(name  != null ? name : COLNAME_STATUS_ID, table.getStatusIdColumn().format(dc, getStatusId()));
		name = (String) columnTranslatorMap.get(COLNAME_USER_ID);
		dc.setValue(name  != null ? name : COLNAME_USER_ID, table.getUserIdColumn().format(dc, getUserId()));
		name = (String) columnTranslatorMap.get(COLNAME_PICTURE_PATH);
		dc.setValue(name  != null ? name : COLNAME_PICTURE_PATH, getPicturePath());
		name = (String) columnTranslatorMap.get(COLNAME_URL);
		dc.setValue(name  != null ? name : COLNAME_URL, getUrl());
		name = (String) columnTranslatorMap.get(COLNAME_DECRIPTION);
		dc.setValue(name  != null ? name : COLNAME_DECRIPTION, getDecription());
		name = (String) columnTranslatorMap.get(COLNAME_BEGIN_AGE_RANGE);
		dc.setValue(name  != null ? name : COLNAME_BEGIN_AGE_RANGE, table.getBeginAgeRangeColumn().format(dc, getBeginAgeRange()));
		name = (String) columnTranslatorMap.get(COLNAME_END_AGE_RANGE);
		dc.setValue(name  != null ? name : COLNAME_END_AGE_RANGE, table.getEndAgeRangeColumn().format(dc, getEndAgeRange()));
		name = (String) columnTranslatorMap.get(COLNAME_UNIT_AGE_RANGE);
		dc.setValue(name  != null ? name : COLNAME_UNIT_AGE_RANGE, table.getUnitAgeRangeColumn().format(dc, getUnitAgeRange()));
		name = (String) columnTranslatorMap.get(COLNAME_PRICE);
		dc.setValue(name  != null ? name : COLNAME_PRICE, table.getPriceColumn().format(dc, getPrice()));
		name = (String) columnTranslatorMap.get(COLNAME_BRAND);
		dc.setValue(name  != null ? name : COLNAME_BRAND, getBrand());
		name = (String) columnTranslatorMap.get(COLNAME_DESCRIPTION);
		dc.setValue(name  != null ? name : COLNAME_DESCRIPTION, getDescription());
		name = (String) columnTranslatorMap.get(COLNAME_REFERENCE);
		dc.setValue(name  != null ? name : COLNAME_REFERENCE, getReference());
	}

    /**
     * Called right before an insert operation is done for this row. Gets the auto increment value of the id
     * column from the database policy, or removes the id column from the statement.
     */
	public boolean beforeInsert(ConnectionContext cc, DmlStatement dmlStmt) throws NamingException, SQLException
	{
		// The superclass hook runs first and can stop the insert by returning false, in which case
		// no id handling takes place.
		if(! super.beforeInsert(cc, dmlStmt))
            return false;

		GiftTable table = (GiftTable) getTable();

		DatabasePolicy databasePolicy = cc.getDatabasePolicy();
		// When the policy keeps the auto-increment column in the DML, the key is obtained before
		// execution through the id column's sequence name and written both into the statement's id
		// parameter and into this row. Otherwise the id column is removed from the statement so
		// the database generates the key, and afterInsert reads it back.
		if(databasePolicy.retainAutoIncColInDml())
		{
			Column autoIncCol = table.getIdColumn();
			Object autoIncValue = databasePolicy.handleAutoIncPreDmlExecute(cc.getConnection(), autoIncCol.getSequenceName(), autoIncCol.getName());
			dmlStmt.updateValue(COLAI_ID, autoIncValue);
			// The policy's value is used as is when it is a Long, otherwise it is converted
			// through its string form: an Integer 42 becomes the Long 42, and a non-numeric result
			// throws NumberFormatException. setId also clears the id expression flag once the
			// value is known.
			setId((autoIncValue instanceof Long) ? (Long) autoIncValue : new Long(autoIncValue.toString()));
		}
		else
		{
			// createSql has to follow removeColumn so the statement text is rebuilt for the
			// reduced column list; without it the SQL would still name the id column.
			dmlStmt.removeColumn(COLNAME_ID);
			dmlStmt.createSql();
		}
		return true;
	}

    /**
     * Called right before an update operation.
     */
	public boolean beforeUpdate(ConnectionContext cc, DmlStatement dmlStmt) throws NamingException, SQLException
	{
		// Updates do not assign a key, but when the policy leaves the auto-increment column out of
		// the DML, id is dropped from the statement and its SQL rebuilt, as in beforeInsert.
		if(! super.beforeUpdate(cc, dmlStmt))
            return false;

		DatabasePolicy databasePolicy = cc.getDatabasePolicy();
		if(! databasePolicy.retainAutoIncColInDml())
		{
			dmlStmt.removeColumn(COLNAME_ID);
			dmlStmt.createSql();
		}
		return true;
	}

	/**
	 * Called right after an insert operation is done for this row. Reads the generated value of the id column
	 * through the database policy.
	 */
	public void afterInsert(ConnectionContext cc) throws NamingException, SQLException
	{
		GiftTable table = (GiftTable) getTable();
		DatabasePolicy databasePolicy = cc.getDatabasePolicy();
		// The post-execute lookup gets the id column's sequence name when the column was kept in
		// the DML, otherwise the table's name, matching the two branches of beforeInsert.
		String seqName = "";

		Column autoIncCol = table.getIdColumn();
		if(databasePolicy.retainAutoIncColInDml())
			seqName = autoIncCol.getSequenceName();
		else
			seqName = table.getName();

		// The current id is passed along, which in the retained branch is the key assigned in
		// beforeInsert; the policy's result replaces id under the same Long conversion as in
		// beforeInsert, and super.afterInsert runs only after that.
		Object autoIncValue = databasePolicy.handleAutoIncPostDmlExecute(cc.getConnection(), seqName, autoIncCol.getName(), getId());
		setId((autoIncValue instanceof Long) ? (Long) autoIncValue : new Long(autoIncValue.toString()));

		super.afterInsert(cc);
	}

	/**
	 * Each getter that takes a default returns defaultValue only when the field is null; it reads
	 * the field alone and ignores any pending SQL expression.
	 */
	public Date getCreatedStamp(final Date defaultValue)
	{
		return getCreatedStamp() != null ? getCreatedStamp() : defaultValue;
	}

	public Date getCreatedStamp()
	{
		return createdStamp;
	}

	public void setCreatedStamp(final Date createdStamp)
	{
		// Clearing the flag makes getDataForDmlStatement bind this value instead of any expression
		// registered for created_stamp; passing null still clears it, so a null is bound.
		super.haveSqlExprData[COLAI_CREATED_STAMP] = false;
		this.createdStamp = createdStamp;
	}

	/**
	 * Passes the expression to setCustomSqlExpr under COLAI_CREATED_STAMP; a later setCreatedStamp
	 * call clears the flag again.
	 */
	public void setCreatedStampSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_CREATED_STAMP, sqlExpr);
	}

	public Date getModifiedStamp(final Date defaultValue)
	{
		return getModifiedStamp() != null ? getModifiedStamp() : defaultValue;
	}

	public Date getModifiedStamp()
	{
		return modifiedStamp;
	}

	public void setModifiedStamp(final Date modifiedStamp)
	{
		// Same flag rule as created_stamp: a plain value set here overrides the default expression
		// registered by the constructor.
		super.haveSqlExprData[COLAI_MODIFIED_STAMP] = false;
		this.modifiedStamp = modifiedStamp;
	}

	public void setModifiedStampSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_MODIFIED_STAMP, sqlExpr);
	}

	/**
	 * Returns the default when id is null, otherwise the unboxed Long.
	 */
	public long getIdLong(final long defaultValue)
	{
		return getId() != null ? getId() : defaultValue;
	}

	/**
	 * Unboxes id, so calling this on a row whose id is still null throws NullPointerException;
	 * getIdLong(defaultValue) avoids that.
	 */
	public long getIdLong()
	{
		return getId();
	}

	public void setId(final long id)
	{
		// The primitive overload boxes the value and goes through setId(Long), so it also clears
		// the id expression flag.
		setId(new java.lang.Long(id));
	}

	public Long getId(final Long defaultValue)
	{
		return getId() != null ? getId() : defaultValue;
	}

	public Long getId()
	{
		return id;
	}

	public void setId(final Long id)
	{
		// beforeInsert and afterInsert both assign the generated key through this setter, which is
		// why the id expression flag is cleared once a key is known.
		super.haveSqlExprData[COLAI_ID] = false;
		this.id = id;
	}

	public void setIdSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_ID, sqlExpr);
	}

	public boolean getActiveBoolean(final boolean defaultValue)
	{
		// Returns the default only when active is null; a stored false is returned as false.
		return getActive() != null ? getActive() : defaultValue;
	}

	public boolean getActiveBoolean()
	{
		// Unboxes active, so a row whose active is null throws NullPointerException here.
		return getActive();
	}

	public void setActive(final boolean active)
	{
		setActive(new java.lang.Boolean(active));
	}

	public Boolean getActive(final Boolean defaultValue)
	{
		return getActive() != null ? getActive() : defaultValue;
	}

	public Boolean getActive()
	{
		return active;
	}

	public void setActive(final Boolean active)
	{
		// Clearing the flag overrides the default active expression from the constructor, so
		// setActive(false) binds false rather than the column default.
		super.haveSqlExprData[COLAI_ACTIVE] = false;
		this.active = active;
	}

	public void setActiveSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_ACTIVE, sqlExpr);
	}

	public String getName(final String defaultValue)
	{
		return getName() != null ? getName() : defaultValue;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		super.haveSqlExprData[COLAI_NAME] = false;
		this.name = name;
	}

	public void setNameSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_NAME, sqlExpr);
	}

	public int getCategoryIdInt(final int defaultValue)
	{
		// Falls back to defaultValue when category_id is null, otherwise unboxes the stored
		// Integer.
		return getCategoryId() != null ? getCategoryId() : defaultValue;
	}

	public int getCategoryIdInt()
	{
		// Throws NullPointerException when category_id is null, because the Integer is unboxed.
		return getCategoryId();
	}

	public void setCategoryId(final int categoryId)
	{
		setCategoryId(new java.lang.Integer(categoryId));
	}

	public Integer getCategoryId(final Integer defaultValue)
	{
		return getCategoryId() != null ? getCategoryId() : defaultValue;
	}

	public Integer getCategoryId()
	{
		return categoryId;
	}

	public void setCategoryId(final Integer categoryId)
	{
		super.haveSqlExprData[COLAI_CATEGORY_ID] = false;
		this.categoryId = categoryId;
	}

	public void setCategoryIdSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_CATEGORY_ID, sqlExpr);
	}

	public int getStatusIdInt(final int defaultValue)
	{
		// Same null fallback as getCategoryIdInt, applied to status_id.
		return getStatusId() != null ? getStatusId() : defaultValue;
	}

	public int getStatusIdInt()
	{
		return getStatusId();
	}

	public void setStatusId(final int statusId)
	{
		setStatusId(new java.lang.Integer(statusId));
	}

	public Integer getStatusId(final Integer defaultValue)
	{
		return getStatusId() != null ? getStatusId() : defaultValue;
	}

	public Integer getStatusId()
	{
		return statusId;
	}

	public void setStatusId(final Integer statusId)
	{
		super.haveSqlExprData[COLAI_STATUS_ID] = false;
		this.statusId = statusId;
	}

	public void setStatusIdSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_STATUS_ID, sqlExpr);
	}

	public long getUserIdLong(final long defaultValue)
	{
		// Falls back to defaultValue when user_id is null; the Long is unboxed otherwise.
		return getUserId() != null ? getUserId() : defaultValue;
	}

	public long getUserIdLong()
	{
		// Throws NullPointerException when user_id is null.
		return getUserId();
	}

	public void setUserId(final long userId)
	{
		setUserId(new java.lang.Long(userId));
	}

	public Long getUserId(final Long defaultValue)
	{
		return getUserId() != null ? getUserId() : defaultValue;
	}

	public Long getUserId()
	{
		return userId;
	}

	public void setUserId(final Long userId)
	{
		super.haveSqlExprData[COLAI_USER_ID] = false;
		this.userId = userId;
	}

	public void setUserIdSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_USER_ID, sqlExpr);
	}

	public String getPicturePath(final String defaultValue)
	{
		return getPicturePath() != null ? getPicturePath() : defaultValue;
	}

	public String getPicturePath()
	{
		return picturePath;
	}

	public void setPicturePath(final String picturePath)
	{
		super.haveSqlExprData[COLAI_PICTURE_PATH] = false;
		this.picturePath = picturePath;
	}

	public void setPicturePathSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_PICTURE_PATH, sqlExpr);
	}

	public String getUrl(final String defaultValue)
	{
		return getUrl() != null ? getUrl() : defaultValue;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(final String url)
	{
		super.haveSqlExprData[COLAI_URL] = false;
		this.url = url;
	}

	public void setUrlSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_URL, sqlExpr);
	}

	public String getDecription(final String defaultValue)
	{
		return getDecription() != null ? getDecription() : defaultValue;
	}

	public String getDecription()
	{
		return decription;
	}

	public void setDecription(final String decription)
	{
		super.haveSqlExprData[COLAI_DECRIPTION] = false;
		this.decription = decription;
	}

	public void setDecriptionSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_DECRIPTION, sqlExpr);
	}

	public int getBeginAgeRangeInt(final int defaultValue)
	{
		// Falls back to defaultValue when begin_age_range is null.
		return getBeginAgeRange() != null ? getBeginAgeRange() : defaultValue;
	}

	public int getBeginAgeRangeInt()
	{
		return getBeginAgeRange();
	}

	public void setBeginAgeRange(final int beginAgeRange)
	{
		setBeginAgeRange(new java.lang.Integer(beginAgeRange));
	}

	public Integer getBeginAgeRange(final Integer defaultValue)
	{
		return getBeginAgeRange() != null ? getBeginAgeRange() : defaultValue;
	}

	public Integer getBeginAgeRange()
	{
		return beginAgeRange;
	}

	public void setBeginAgeRange(final Integer beginAgeRange)
	{
		super.haveSqlExprData[COLAI_BEGIN_AGE_RANGE] = false;
		this.beginAgeRange = beginAgeRange;
	}

	public void setBeginAgeRangeSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_BEGIN_AGE_RANGE, sqlExpr);
	}

	public int getEndAgeRangeInt(final int defaultValue)
	{
		return getEndAgeRange() != null ? getEndAgeRange() : defaultValue;
	}

	public int getEndAgeRangeInt()
	{
		// Throws NullPointerException when end_age_range is null, because the Integer is unboxed.
		return getEndAgeRange();
	}

	public void setEndAgeRange(final int endAgeRange)
	{
		setEndAgeRange(new java.lang.Integer(endAgeRange));
	}

	public Integer getEndAgeRange(final Integer defaultValue)
	{
		return getEndAgeRange() != null ? getEndAgeRange() : defaultValue;
	}

	public Integer getEndAgeRange()
	{
		return endAgeRange;
	}

	public void setEndAgeRange(final Integer endAgeRange)
	{
		super.haveSqlExprData[COLAI_END_AGE_RANGE] = false;
		this.endAgeRange = endAgeRange;
	}

	public void setEndAgeRangeSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_END_AGE_RANGE, sqlExpr);
	}

	public int getUnitAgeRangeInt(final int defaultValue)
	{
		// Falls back to defaultValue when unit_age_range is null; the result is the raw id, not an
		// AgeRangeUnitTable item.
		return getUnitAgeRange() != null ? getUnitAgeRange() : defaultValue;
	}

	public int getUnitAgeRangeInt()
	{
		return getUnitAgeRange();
	}

	public void setUnitAgeRange(final int unitAgeRange)
	{
		setUnitAgeRange(new java.lang.Integer(unitAgeRange));
	}

	public Integer getUnitAgeRange(final Integer defaultValue)
	{
		return getUnitAgeRange() != null ? getUnitAgeRange() : defaultValue;
	}

	public Integer getUnitAgeRange()
	{
		return unitAgeRange;
	}

	public void setUnitAgeRange(final Integer unitAgeRange)
	{
		super.haveSqlExprData[COLAI_UNIT_AGE_RANGE] = false;
		this.unitAgeRange = unitAgeRange;
	}

	public void setUnitAgeRangeSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_UNIT_AGE_RANGE, sqlExpr);
	}

	/**
	 * Returns the AgeRangeUnitTable.EnumeratedItem whose id is the value in unit_age_range.
	 */
	public AgeRangeUnitTable.EnumeratedItem getUnitAgeRangeEnum()
	{
		// The stored Integer id is handed to AgeRangeUnitTable.EnumeratedItem.getItemById; the row
		// keeps only the id, so the item is looked up anew on each call.
		return AgeRangeUnitTable.EnumeratedItem.getItemById(getUnitAgeRange());
	}

	/**
	 * Sets the value of unit_age_range to the id of the given AgeRangeUnitTable.EnumeratedItem, or null
	 * if no item is given.
	 */
	public void setUnitAgeRange(AgeRangeUnitTable.EnumeratedItem item)
	{
		// The conditional expression has type Integer, which picks the Integer overload. A bare
		// setUnitAgeRange(null) call does not compile, because null fits both the Integer and the
		// EnumeratedItem overloads.
		setUnitAgeRange(item != null ? item.getIdAsInteger() : null);
	}

	public float getPriceFloat(final float defaultValue)
	{
		// Falls back to defaultValue when price is null, otherwise unboxes the Float.
		return getPrice() != null ? getPrice() : defaultValue;
	}

	public float getPriceFloat()
	{
		// Throws NullPointerException when price is null, because the Float is unboxed.
		return getPrice();
	}

	public void setPrice(final float price)
	{
		// Boxes the primitive and goes through setPrice(Float), so the price expression flag is
		// cleared here as well.
		setPrice(new java.lang.Float(price));
	}

	public Float getPrice(final Float defaultValue)
	{
		return getPrice() != null ? getPrice() : defaultValue;
	}

	public Float getPrice()
	{
		return price;
	}

	public void setPrice(final Float price)
	{
		// Clearing the flag means a value set here is bound as a parameter rather than any
		// expression registered with setPriceSqlExpr.
		super.haveSqlExprData[COLAI_PRICE] = false;
		this.price = price;
	}

	public void setPriceSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_PRICE, sqlExpr);
	}

	public String getBrand(final String defaultValue)
	{
		return getBrand() != null ? getBrand() : defaultValue;
	}

	public String getBrand()
	{
		return brand;
	}

	public void setBrand(final String brand)
	{
		super.haveSqlExprData[COLAI_BRAND] = false;
		this.brand = brand;
	}

	public void setBrandSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_BRAND, sqlExpr);
	}

	public String getDescription(final String defaultValue)
	{
		return getDescription() != null ? getDescription() : defaultValue;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(final String description)
	{
		super.haveSqlExprData[COLAI_DESCRIPTION] = false;
		this.description = description;
	}

	public void setDescriptionSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_DESCRIPTION, sqlExpr);
	}

	public String getReference(final String defaultValue)
	{
		return getReference() != null ? getReference() : defaultValue;
	}

	public String getReference()
	{
		return reference;
	}

	public void setReference(final String reference)
	{
		super.haveSqlExprData[COLAI_REFERENCE] = false;
		this.reference = reference;
	}

	public void setReferenceSqlExpr(final String sqlExpr)
	{
		setCustomSqlExpr(COLAI_REFERENCE, sqlExpr);
	}

	/**
	 * Returns a string representation of the data in this object
	 */
	public String toString()
	{
		// The output starts with a Primary Key line and then gives one line per column, such as
		// "id = 42 (java.lang.Long) [No SQL Expr]", or "NULL" in place of the value and class when
		// the field is null.
		GiftTable table = (GiftTable) getTable();
		Object bindValue = null;
		StringBuffer sb = new StringBuffer();
        sb.append("Primary Key = ");
        sb.append(getActivePrimaryKeyValue());
		sb.append("\n");
		sb.append(COLNAME_CREATED_STAMP);
		sb.append(" = ");
        // The bind value is computed for every column, null or not, but it is only read when the
        // field is set; a different class name then adds a [BIND AS ...] note showing the type
        // sent to JDBC.
        bindValue = table.getCreatedStampColumn().getValueForSqlBindParam(createdStamp);
        if(createdStamp != null)
        {
        	sb.append(createdStamp.toString() + " (" + createdStamp.getClass().getName() + ")");
        	if(! createdStamp.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        // The flag is reported separately from the value, and it is the flag that decides whether
        // getDataForDmlStatement sends the expression or the bound value for this column.
        if(haveSqlExprData[COLAI_CREATED_STAMP])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_CREATED_STAMP] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_MODIFIED_STAMP);
		sb.append(" = ");
        bindValue = table.getModifiedStampColumn().getValueForSqlBindParam(modifiedStamp);
        if(modifiedStamp != null)
        {
        	sb.append(modifiedStamp.toString() + " (" + modifiedStamp.getClass().getName() + ")");
        	if(! modifiedStamp.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_MODIFIED_STAMP])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_MODIFIED_STAMP] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_ID);
		sb.append(" = ");
        // For id the line shows the same value that getActivePrimaryKeyValue printed on the first
        // line.
        bindValue = table.getIdColumn().getValueForSqlBindParam(id);
        if(id != null)
        {
        	sb.append(id.toString() + " (" + id.getClass().getName() + ")");
        	if(! id.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_ID])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_ID] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_ACTIVE);
		sb.append(" = ");
        bindValue = table.getActiveColumn().getValueForSqlBindParam(active);
        if(active != null)
        {
        	sb.append(active.toString() + " (" + active.getClass().getName() + ")");
        	if(! active.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_ACTIVE])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_ACTIVE] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_NAME);
		sb.append(" = ");
        bindValue = table.getNameColumn().getValueForSqlBindParam(name);
        if(name != null)
        {
        	sb.append(name.toString() + " (" + name.getClass().getName() + ")");
        	if(! name.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_NAME])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_NAME] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_CATEGORY_ID);
		sb.append(" = ");
        bindValue = table.getCategoryIdColumn().getValueForSqlBindParam(categoryId);
        if(categoryId != null)
        {
        	sb.append(categoryId.toString() + " (" + categoryId.getClass().getName() + ")");
        	if(! categoryId.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_CATEGORY_ID])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_CATEGORY_ID] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_STATUS_ID);
		sb.append(" = ");
        bindValue = table.getStatusIdColumn().getValueForSqlBindParam(statusId);
        if(statusId != null)
        {
        	sb.append(statusId.toString() + " (" + statusId.getClass().getName() + ")");
        	if(! statusId.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_STATUS_ID])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_STATUS_ID] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_USER_ID);
		sb.append(" = ");
        bindValue = table.getUserIdColumn().getValueForSqlBindParam(userId);
        if(userId != null)
        {
        	sb.append(userId.toString() + " (" + userId.getClass().getName() + ")");
        	if(! userId.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_USER_ID])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_USER_ID] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_PICTURE_PATH);
		sb.append(" = ");
        bindValue = table.getPicturePathColumn().getValueForSqlBindParam(picturePath);
        if(picturePath != null)
        {
        	sb.append(picturePath.toString() + " (" + picturePath.getClass().getName() + ")");
        	if(! picturePath.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_PICTURE_PATH])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_PICTURE_PATH] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_URL);
		sb.append(" = ");
        bindValue = table.getUrlColumn().getValueForSqlBindParam(url);
        if(url != null)
        {
        	sb.append(url.toString() + " (" + url.getClass().getName() + ")");
        	if(! url.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_URL])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_URL] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_DECRIPTION);
		sb.append(" = ");
        bindValue = table.getDecriptionColumn().getValueForSqlBindParam(decription);
        if(decription != null)
        {
        	sb.append(decription.toString() + " (" + decription.getClass().getName() + ")");
        	if(! decription.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_DECRIPTION])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_DECRIPTION] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_BEGIN_AGE_RANGE);
		sb.append(" = ");
        bindValue = table.getBeginAgeRangeColumn().getValueForSqlBindParam(beginAgeRange);
        if(beginAgeRange != null)
        {
        	sb.append(beginAgeRange.toString() + " (" + beginAgeRange.getClass().getName() + ")");
        	if(! beginAgeRange.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_BEGIN_AGE_RANGE])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_BEGIN_AGE_RANGE] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_END_AGE_RANGE);
		sb.append(" = ");
        bindValue = table.getEndAgeRangeColumn().getValueForSqlBindParam(endAgeRange);
        if(endAgeRange != null)
        {
        	sb.append(endAgeRange.toString() + " (" + endAgeRange.getClass().getName() + ")");
        	if(! endAgeRange.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_END_AGE_RANGE])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_END_AGE_RANGE] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_UNIT_AGE_RANGE);
		sb.append(" = ");
        bindValue = table.getUnitAgeRangeColumn().getValueForSqlBindParam(unitAgeRange);
        if(unitAgeRange != null)
        {
        	sb.append(unitAgeRange.toString() + " (" + unitAgeRange.getClass().getName() + ")");
        	if(! unitAgeRange.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_UNIT_AGE_RANGE])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_UNIT_AGE_RANGE] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_PRICE);
		sb.append(" = ");
        // Price is printed with its Float class name; the [BIND AS ...] note appears only if the
        // price column converts it to a different class.
        bindValue = table.getPriceColumn().getValueForSqlBindParam(price);
        if(price != null)
        {
        	sb.append(price.toString() + " (" + price.getClass().getName() + ")");
        	if(! price.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_PRICE])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_PRICE] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_BRAND);
		sb.append(" = ");
        bindValue = table.getBrandColumn().getValueForSqlBindParam(brand);
        if(brand != null)
        {
        	sb.append(brand.toString() + " (" + brand.getClass().getName() + ")");
        	if(! brand.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_BRAND])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_BRAND] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_DESCRIPTION);
		sb.append(" = ");
        bindValue = table.getDescriptionColumn().getValueForSqlBindParam(description);
        if(description != null)
        {
        	sb.append(description.toString() + " (" + description.getClass().getName() + ")");
        	if(! description.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_DESCRIPTION])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_DESCRIPTION] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");
		sb.append(COLNAME_REFERENCE);
		sb.append(" = ");
        bindValue = table.getReferenceColumn().getValueForSqlBindParam(reference);
        if(reference != null)
        {
        	sb.append(reference.toString() + " (" + reference.getClass().getName() + ")");
        	if(! reference.getClass().getName().equals(bindValue.getClass().getName()))
        		sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
        }
        else
        	sb.append("NULL");
        if(haveSqlExprData[COLAI_REFERENCE])
        	sb.append(" [SQL Expr: [" + sqlExprData[COLAI_REFERENCE] + "]]");
        else
        	sb.append(" [No SQL Expr]");
		sb.append("\n");

		// Every column line, including the last, ends with a newline, so the result ends with a
		// line break.
		return sb.toString();
	}
}

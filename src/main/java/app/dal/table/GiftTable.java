/*
 * Describes the Gift table and its eighteen columns to the data layer, and offers reads, updates
 * and deletes keyed on them. The constructor names the table and calls initializeDefn, which
 * builds each column with its flags; the getters then hand out those column objects. The id is a
 * long tied to the Gift_id_SEQ sequence, so the id methods take long or Long. Name and category_id
 * are flagged unique, while user_id is not. Each primitive overload boxes its argument and
 * delegates to its object overload.
 */
package app.dal.table;

import app.dal.column.AutoincColumn;
import app.dal.column.BooleanColumn;
import app.dal.column.CurrencyColumn;
import app.dal.column.IntegerColumn;
import app.dal.column.LongintColumn;
import app.dal.column.LongtextColumn;
import app.dal.column.StampColumn;
import app.dal.column.TextColumn;
import app.dal.domain.row.GiftRow;
import app.dal.domain.rows.GiftRows;
import app.dal.table.type.Default;

import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Column;
import com.netspective.sparx.xif.dal.ConnectionContext;
import com.netspective.sparx.xif.dal.Row;
import com.netspective.sparx.xif.dal.Rows;
import com.netspective.sparx.xif.dal.Schema;

import java.sql.SQLException;

import javax.naming.NamingException;

public class GiftTable extends AbstractTable implements Default
{
    protected StampColumn createdStamp;
    protected StampColumn modifiedStamp;
    protected AutoincColumn id;
    protected BooleanColumn active;
    protected TextColumn name;
    protected IntegerColumn categoryId;
    protected IntegerColumn statusId;
    protected LongintColumn userId;
    protected LongtextColumn picturePath;
    protected LongtextColumn url;
    protected LongtextColumn decription;
    protected IntegerColumn beginAgeRange;
    protected IntegerColumn endAgeRange;
    protected IntegerColumn unitAgeRange;
    protected CurrencyColumn price;
    protected TextColumn brand;
    protected LongtextColumn description;
    protected TextColumn reference;

    public GiftTable(Schema schema)
    {
        super(schema, "Gift");
        initializeDefn();
    }

    public void initializeDefn()
    {
        createdStamp = new StampColumn(this, "created_stamp");
        // Both stamps take their default as the SQL expression sysdate rather than as a Java
        // value.
        createdStamp.setDefaultSqlExprValue("sysdate");

        modifiedStamp = new StampColumn(this, "modified_stamp");
        modifiedStamp.setDefaultSqlExprValue("sysdate");

        id = new AutoincColumn(this, "id");
        // id is flagged both as sequenced and as the natural primary key, with sequence
        // Gift_id_SEQ and a default SQL expression of 0.
        id.setIsSequencedPrimaryKey(true);
        id.setSequenceName("Gift_id_SEQ");
        id.setIsNaturalPrimaryKey(true);
        id.setIsRequired(true);
        id.setDefaultSqlExprValue("0");

        active = new BooleanColumn(this, "active");
        active.setDefaultSqlExprValue("0");

        name = new TextColumn(this, "name");
        name.setIsRequired(true);
        // name is flagged unique, which matches getGiftByName returning a single row.
        name.setIsUnique(true);

        categoryId = new IntegerColumn(this, "category_id");
        categoryId.setIsRequired(true);
        // category_id is flagged unique as well, so getGiftByCategoryId returns one GiftRow rather
        // than a set.
        categoryId.setIsUnique(true);

        statusId = new IntegerColumn(this, "status_id");
        statusId.setIsRequired(true);

        // user_id is neither required nor unique, so gifts are read and deleted by it as row sets.
        userId = new LongintColumn(this, "user_id");

        picturePath = new LongtextColumn(this, "picture_path");
        // Each long text column is given a size of 256.
        picturePath.setSize(256);

        url = new LongtextColumn(this, "url");
        url.setSize(256);

        decription = new LongtextColumn(this, "decription");
        decription.setSize(256);

        beginAgeRange = new IntegerColumn(this, "begin_age_range");

        endAgeRange = new IntegerColumn(this, "end_age_range");

        unitAgeRange = new IntegerColumn(this, "unit_age_range");

        price = new CurrencyColumn(this, "price");

        brand = new TextColumn(this, "brand");

        description = new LongtextColumn(this, "description");
        description.setSize(256);

        reference = new TextColumn(this, "reference");

        // The array order fixes the column order, from created_stamp first to reference last.
        setAllColumns(new Column[] { createdStamp, modifiedStamp, id, active, name, categoryId, statusId, userId, picturePath, url, decription, beginAgeRange, endAgeRange, unitAgeRange, price, brand, description, reference });
    }

    public Row createRow()
    {
        return new GiftRow(this);
    }

    public Rows createRows()
    {
        return new GiftRows(this);
    }

    public GiftRow createGiftRow()
    {
        return new GiftRow(this);
    }

    public GiftRows createGiftRows()
    {
        return new GiftRows(this);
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

    public TextColumn getNameColumn()
    {
        return name;
    }

    public IntegerColumn getCategoryIdColumn()
    {
        return categoryId;
    }

    public IntegerColumn getStatusIdColumn()
    {
        return statusId;
    }

    public LongintColumn getUserIdColumn()
    {
        return userId;
    }

    public LongtextColumn getPicturePathColumn()
    {
        return picturePath;
    }

    public LongtextColumn getUrlColumn()
    {
        return url;
    }

    public LongtextColumn getDecriptionColumn()
    {
        return decription;
    }

    public IntegerColumn getBeginAgeRangeColumn()
    {
        return beginAgeRange;
    }

    public IntegerColumn getEndAgeRangeColumn()
    {
        return endAgeRange;
    }

    public IntegerColumn getUnitAgeRangeColumn()
    {
        return unitAgeRange;
    }

    public CurrencyColumn getPriceColumn()
    {
        return price;
    }

    public TextColumn getBrandColumn()
    {
        return brand;
    }

    public LongtextColumn getDescriptionColumn()
    {
        return description;
    }

    public TextColumn getReferenceColumn()
    {
        return reference;
    }

    public boolean updateById(ConnectionContext cc, Row newValueRow, long id) throws NamingException, SQLException
    {
        // Binds the boxed long to "id = ?"; the Long type matches the long id taken by the other
        // id methods.
        return update(cc, newValueRow, "id = ?", new Long(id));
    }

    public GiftRow getGiftById(ConnectionContext cc, long id) throws NamingException, SQLException
    {
        return getGiftById(cc, new Long(id));
    }

    public GiftRow getGiftById(ConnectionContext cc, Long id) throws NamingException, SQLException
    {
        // Casts the primary-key read to GiftRow, the type that createRow builds.
        return (GiftRow) getRecordByPrimaryKey(cc, id, null);
    }

    public GiftRow getGiftByName(ConnectionContext cc, String name) throws NamingException, SQLException
    {
        // Reads the single record whose name column equals the argument and casts it to GiftRow.
        return (GiftRow) getRecordByEquality(cc, "name", name, null);
    }

    public GiftRow getGiftByCategoryId(ConnectionContext cc, int categoryId) throws NamingException, SQLException
    {
        return getGiftByCategoryId(cc, new Integer(categoryId));
    }

    public GiftRow getGiftByCategoryId(ConnectionContext cc, Integer categoryId) throws NamingException, SQLException
    {
        // Does the same equality read on category_id, using the boxed Integer as the value.
        return (GiftRow) getRecordByEquality(cc, "category_id", categoryId, null);
    }

    public GiftRows getGiftRowsByUserId(ConnectionContext cc, long userId) throws NamingException, SQLException
    {
        return getGiftRowsByUserId(cc, new Long(userId));
    }

    public void deleteGiftRowsUsingUserId(ConnectionContext cc, long userId) throws NamingException, SQLException
    {
        deleteGiftRowsUsingUserId(cc, new Long(userId));
    }

    public GiftRows getGiftRowsByUserId(ConnectionContext cc, Long userId) throws NamingException, SQLException
    {
        // Unlike the single-row reads, this returns the records matching the given user_id as a
        // set, cast to GiftRows.
        return (GiftRows) getRecordsByEquality(cc, "user_id", userId, null);
    }

    public void deleteGiftRowsUsingUserId(ConnectionContext cc, Long userId) throws NamingException, SQLException
    {
        // Deletes the records whose user_id equals the argument and returns nothing, so callers
        // cannot see how many rows were removed.
        deleteRecordsByEquality(cc, "user_id", userId);
    }

}

/*
 * Holds one user record in typed fields and copies its ten column values to and from four places:
 * JDBC result sets, XML (as whole elements or as node-by-node callbacks), dialog form fields, and
 * DML statements. Each column is keyed three ways: a 1-based result-set index, a column name with
 * a hyphenated XML alias, and a 0-based position. That position addresses the inherited
 * SQL-expression slots and the entries of the DML value list. The plain setters clear a column's
 * expression flag, so a value set after an expression is the one that gets bound. The insert and
 * update hooks adjust the id column to suit the database policy's auto-increment handling. The row
 * also acts as the parent of gift rows, creating them with its id and loading them on request.
 */
package app.dal.domain.row;

import app.dal.DataAccessLayer;
import app.dal.domain.User;
import app.dal.domain.rows.GiftRows;
import app.dal.table.UserTable;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xaf.form.DialogContext.DialogFieldState;
import com.netspective.sparx.xaf.sql.DmlStatement;
import com.netspective.sparx.xaf.sql.DmlStatement.CustomSql;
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
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements User on top of inherited row state. The superclass arrays haveSqlExprData and
 * sqlExprData are indexed by the COLAI constants and are read and written directly throughout this
 * class, so each COLAI value must match that column's slot in them.
 */
public class UserRow extends AbstractRow implements User {

    // Column Data Members

    protected java.util.Date createdStamp;
    /**
     * Every column is held in a wrapper type, never a primitive, so null can stand for SQL NULL.
     * The result-set readers map a NULL column to null through wasNull rather than storing a zero
     * or false.
     */
    protected java.util.Date modifiedStamp;
    protected Long id;
    protected Boolean active;
    protected String firstName;
    protected String middleName;
    protected String lastName;
    protected Integer relationshipId;
    protected String emailAddr;
    protected String phone;


    // Constructors

    public UserRow(UserTable table) {
        // The superclass is built around the table first, because getTable() is cast back to
        // UserTable in most methods below to reach the per-column objects that parse, format and
        // convert values.
        super(table);
        // Registers each column's default SQL expression through setCustomSqlExpr for four
        // columns: created_stamp, modified_stamp, id and active. Calling the matching setter later
        // clears that column's flag in haveSqlExprData, and from then on getDataForDmlStatement
        // binds the field value instead of the expression.
        super.setCustomSqlExpr(COLAI_CREATED_STAMP, table.getCreatedStampColumn().getDefaultSqlExprValue() );
        super.setCustomSqlExpr(COLAI_MODIFIED_STAMP, table.getModifiedStampColumn().getDefaultSqlExprValue() );
        super.setCustomSqlExpr(COLAI_ID, table.getIdColumn().getDefaultSqlExprValue() );
        super.setCustomSqlExpr(COLAI_ACTIVE, table.getActiveColumn().getDefaultSqlExprValue() );
    }

    // Special Methods

    public Object getActivePrimaryKeyValue() {
        // Returns the id wrapper as the primary key, so the result is null until an id is read
        // from a result set, set by a caller, or assigned by beforeInsert or afterInsert. toString
        // prints this value on its first line.
        return getId();
    }

    /**
     * The array holds the field values in COLAI order, so index 2 is always id. It carries no
     * pending SQL expressions. A fresh row whose created_stamp still uses its default expression
     * therefore shows null at index 0.
     */
    public Object[] getData() {
        return new Object[] {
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
        };
    }


    // Equals Method

    public boolean equals(Object obj) {
        // Two rows are equal when all ten column values match under valuesAreEqual. The comparison
        // ignores the loaded gift rows and any registered SQL expressions, so rows that would
        // write different SQL can still compare equal.
        if (this == obj) return true;
        if (obj == null) return false;
        if (! (obj instanceof UserRow)) return false;
        final UserRow other = (UserRow) obj;
        if (! valuesAreEqual(getCreatedStamp(), other.getCreatedStamp())) return false;
        if (! valuesAreEqual(getModifiedStamp(), other.getModifiedStamp())) return false;
        if (! valuesAreEqual(getId(), other.getId())) return false;
        if (! valuesAreEqual(getActive(), other.getActive())) return false;
        if (! valuesAreEqual(getFirstName(), other.getFirstName())) return false;
        if (! valuesAreEqual(getMiddleName(), other.getMiddleName())) return false;
        if (! valuesAreEqual(getLastName(), other.getLastName())) return false;
        if (! valuesAreEqual(getRelationshipId(), other.getRelationshipId())) return false;
        if (! valuesAreEqual(getEmailAddr(), other.getEmailAddr())) return false;
        if (! valuesAreEqual(getPhone(), other.getPhone())) return false;
        return true;
    }


    // Data Management Methods

    public static final int COLRSI_CREATED_STAMP = 1;
    /**
     * These indexes start at 1 because JDBC counts columns from 1. populateDataByIndexes reads by
     * them alone, so the select list it is given must name the columns in exactly this order.
     */
    public static final int COLRSI_MODIFIED_STAMP = 2;
    public static final int COLRSI_ID = 3;
    public static final int COLRSI_ACTIVE = 4;
    public static final int COLRSI_FIRST_NAME = 5;
    public static final int COLRSI_MIDDLE_NAME = 6;
    public static final int COLRSI_LAST_NAME = 7;
    public static final int COLRSI_RELATIONSHIP_ID = 8;
    public static final int COLRSI_EMAIL_ADDR = 9;
    public static final int COLRSI_PHONE = 10;
    /**
     * These are the SQL column names. They serve as lookup keys for result-set name maps, for
     * dialog field states and for the default dialog field names, and they are also the first name
     * accepted for each XML node.
     */
    public static final String COLNAME_CREATED_STAMP = "created_stamp";
    public static final String COLNAME_MODIFIED_STAMP = "modified_stamp";
    public static final String COLNAME_ID = "id";
    public static final String COLNAME_ACTIVE = "active";
    public static final String COLNAME_FIRST_NAME = "first_name";
    public static final String COLNAME_MIDDLE_NAME = "middle_name";
    public static final String COLNAME_LAST_NAME = "last_name";
    public static final String COLNAME_RELATIONSHIP_ID = "relationship_id";
    public static final String COLNAME_EMAIL_ADDR = "email_addr";
    public static final String COLNAME_PHONE = "phone";

    /**
     * These are 0-based positions in the order of getData: one less than the matching COLRSI
     * index, for example id is 3 there and 2 here. They index the SQL-expression arrays, and
     * COLAI_ID is also the position of the id entry in the list that getDataForDmlStatement
     * builds.
     */
    public static final int COLAI_CREATED_STAMP = 0;
    public static final int COLAI_MODIFIED_STAMP = 1;
    public static final int COLAI_ID = 2;
    public static final int COLAI_ACTIVE = 3;
    public static final int COLAI_FIRST_NAME = 4;
    public static final int COLAI_MIDDLE_NAME = 5;
    public static final int COLAI_LAST_NAME = 6;
    public static final int COLAI_RELATIONSHIP_ID = 7;
    public static final int COLAI_EMAIL_ADDR = 8;
    public static final int COLAI_PHONE = 9;

    /**
     * Builds one entry per column in COLAI order. A column whose expression flag is set
     * contributes a CustomSql wrapping that expression text. Any other column contributes its
     * field value after conversion by the table's column object. The dbPolicy argument is not
     * consulted here.
     */
    public List getDataForDmlStatement(DatabasePolicy dbPolicy) {
        List result = new ArrayList();
        UserTable table = (UserTable) getTable();
        // Example: on a row straight from the constructor, with only setFirstName("Ann") called,
        // the created_stamp entry is a CustomSql built from the default expression, while
        // first_name is whatever the first-name column converts "Ann" into for binding.
        result.add(super.haveSqlExprData[COLAI_CREATED_STAMP] ? new CustomSql(super.sqlExprData[COLAI_CREATED_STAMP]) : table.getCreatedStampColumn().getValueForSqlBindParam(createdStamp));
        result.add(super.haveSqlExprData[COLAI_MODIFIED_STAMP] ? new CustomSql(super.sqlExprData[COLAI_MODIFIED_STAMP]) : table.getModifiedStampColumn().getValueForSqlBindParam(modifiedStamp));
        result.add(super.haveSqlExprData[COLAI_ID] ? new CustomSql(super.sqlExprData[COLAI_ID]) : table.getIdColumn().getValueForSqlBindParam(id));
        result.add(super.haveSqlExprData[COLAI_ACTIVE] ? new CustomSql(super.sqlExprData[COLAI_ACTIVE]) : table.getActiveColumn().getValueForSqlBindParam(active));
        result.add(super.haveSqlExprData[COLAI_FIRST_NAME] ? new CustomSql(super.sqlExprData[COLAI_FIRST_NAME]) : table.getFirstNameColumn().getValueForSqlBindParam(firstName));
        result.add(super.haveSqlExprData[COLAI_MIDDLE_NAME] ? new CustomSql(super.sqlExprData[COLAI_MIDDLE_NAME]) : table.getMiddleNameColumn().getValueForSqlBindParam(middleName));
        result.add(super.haveSqlExprData[COLAI_LAST_NAME] ? new CustomSql(super.sqlExprData[COLAI_LAST_NAME]) : table.getLastNameColumn().getValueForSqlBindParam(lastName));
        result.add(super.haveSqlExprData[COLAI_RELATIONSHIP_ID] ? new CustomSql(super.sqlExprData[COLAI_RELATIONSHIP_ID]) : table.getRelationshipIdColumn().getValueForSqlBindParam(relationshipId));
        result.add(super.haveSqlExprData[COLAI_EMAIL_ADDR] ? new CustomSql(super.sqlExprData[COLAI_EMAIL_ADDR]) : table.getEmailAddrColumn().getValueForSqlBindParam(emailAddr));
        result.add(super.haveSqlExprData[COLAI_PHONE] ? new CustomSql(super.sqlExprData[COLAI_PHONE]) : table.getPhoneColumn().getValueForSqlBindParam(phone));
        return result;
    }


    public void populateDataByIndexes(ResultSet rs) throws SQLException {
        // The object from getObject is cast to java.util.Date, so the driver must return that
        // class or a subclass such as java.sql.Timestamp. Any other type throws ClassCastException
        // here.
        setCreatedStamp((java.util.Date) rs.getObject(COLRSI_CREATED_STAMP));
        setModifiedStamp((java.util.Date) rs.getObject(COLRSI_MODIFIED_STAMP));
        // getLong yields 0 for SQL NULL, so wasNull must be checked right after that read to tell
        // the two apart. A NULL id becomes null, while a stored 0 becomes Long 0. The active and
        // relationship_id columns below follow the same pattern.
        Long idValue = new Long(rs.getLong(COLRSI_ID)); setId(rs.wasNull() ? null : idValue);
        Boolean activeValue = new Boolean(rs.getBoolean(COLRSI_ACTIVE)); setActive(rs.wasNull() ? null : activeValue);
        // String columns need no wasNull check, since getString already returns null for SQL NULL.
        setFirstName(rs.getString(COLRSI_FIRST_NAME));
        setMiddleName(rs.getString(COLRSI_MIDDLE_NAME));
        setLastName(rs.getString(COLRSI_LAST_NAME));
        Integer relationshipIdValue = new Integer(rs.getInt(COLRSI_RELATIONSHIP_ID)); setRelationshipId(rs.wasNull() ? null : relationshipIdValue);
        setEmailAddr(rs.getString(COLRSI_EMAIL_ADDR));
        setPhone(rs.getString(COLRSI_PHONE));

    }

    public void populateDataByNames(ResultSet rs, Map colNamesIndexMap) throws SQLException {
        // With no map supplied, one is built from the result set itself. A map that is passed in
        // is used as given, so one map can serve every row of the same result set.
        if(colNamesIndexMap == null) colNamesIndexMap = getColumnNamesIndexMap(rs);
        Integer colIndex = null;
        // A column name missing from the map is skipped and its field keeps its current value. A
        // query that selects only some columns therefore updates only those fields.
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_CREATED_STAMP);
        if(colIndex!= null) { setCreatedStamp((java.util.Date) rs.getObject(colIndex.intValue())); }
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_MODIFIED_STAMP);
        if(colIndex!= null) { setModifiedStamp((java.util.Date) rs.getObject(colIndex.intValue())); }
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_ID);
        if(colIndex!= null){
            Long idValue = new Long(rs.getLong(colIndex.intValue())); setId(rs.wasNull() ? null : idValue);
        }
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_ACTIVE);
        if(colIndex!= null){
            Boolean activeValue = new Boolean(rs.getBoolean(colIndex.intValue())); setActive(rs.wasNull() ? null : activeValue);
        }
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_FIRST_NAME);
        if(colIndex!= null) { setFirstName(rs.getString(colIndex.intValue())); }
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_MIDDLE_NAME);
        if(colIndex!= null) { setMiddleName(rs.getString(colIndex.intValue())); }
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_LAST_NAME);
        if(colIndex!= null) { setLastName(rs.getString(colIndex.intValue())); }
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_RELATIONSHIP_ID);
        if(colIndex!= null){
            Integer relationshipIdValue = new Integer(rs.getInt(colIndex.intValue())); setRelationshipId(rs.wasNull() ? null : relationshipIdValue);
        }
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_EMAIL_ADDR);
        if(colIndex!= null) { setEmailAddr(rs.getString(colIndex.intValue())); }
        colIndex = (Integer) colNamesIndexMap.get(COLNAME_PHONE);
        if(colIndex!= null) { setPhone(rs.getString(colIndex.intValue())); }

    }

    public void populateDataByNames(Element rowElem) throws ParseException , DOMException {
        // Walks the direct children of rowElem once. Each recognised child element sets one
        // column, and a later element with the same name overwrites an earlier one.
        UserTable table = (UserTable) getTable();
        NodeList childNodes = rowElem.getChildNodes();
        int nodeLen = childNodes.getLength();
        for(int i = 0; i < nodeLen; i++) {
            Node currNode = childNodes.item(i);
            // Text, comment and other non-element children, such as whitespace between tags, are
            // skipped by this node-type test.
            if(currNode.getNodeType() == Node.ELEMENT_NODE) {
                Element currElement = (Element) currNode;
                String nodeName = currElement.getNodeName();
                // Only the first child node's value is used; an empty element gives null.
                String nodeValue = currElement.getFirstChild() != null ? currElement.getFirstChild().getNodeValue() : null;
                // Each column accepts its SQL name or its hyphenated alias, so created_stamp and
                // created-stamp both work. An element matching neither is ignored without error.
                if(COLNAME_CREATED_STAMP.equals(nodeName) || "created-stamp".equals(nodeName)) {
                    // Typed columns go through the table column's parse, which may throw
                    // ParseException for text it cannot read. If the first child is itself an
                    // element, DOM gives a null node value, and that null is what parse receives.
                    setCreatedStamp(table.getCreatedStampColumn().parse(nodeValue));
                    continue;
                }
                if(COLNAME_MODIFIED_STAMP.equals(nodeName) || "modified-stamp".equals(nodeName)) {
                    setModifiedStamp(table.getModifiedStampColumn().parse(nodeValue));
                    continue;
                }
                if(COLNAME_ID.equals(nodeName) || "id".equals(nodeName)) {
                    setId(table.getIdColumn().parse(nodeValue));
                    continue;
                }
                if(COLNAME_ACTIVE.equals(nodeName) || "active".equals(nodeName)) {
                    setActive(table.getActiveColumn().parse(nodeValue));
                    continue;
                }
                if(COLNAME_FIRST_NAME.equals(nodeName) || "first-name".equals(nodeName)) {
                    // String columns take the text exactly as found, with no trimming. An empty
                    // element leaves nodeValue null, so firstName becomes null rather than an
                    // empty string.
                    setFirstName(nodeValue);
                    continue;
                }
                if(COLNAME_MIDDLE_NAME.equals(nodeName) || "middle-name".equals(nodeName)) {
                    setMiddleName(nodeValue);
                    continue;
                }
                if(COLNAME_LAST_NAME.equals(nodeName) || "last-name".equals(nodeName)) {
                    setLastName(nodeValue);
                    continue;
                }
                if(COLNAME_RELATIONSHIP_ID.equals(nodeName) || "relationship-id".equals(nodeName)) {
                    setRelationshipId(table.getRelationshipIdColumn().parse(nodeValue));
                    continue;
                }
                if(COLNAME_EMAIL_ADDR.equals(nodeName) || "email-addr".equals(nodeName)) {
                    setEmailAddr(nodeValue);
                    continue;
                }
                if(COLNAME_PHONE.equals(nodeName) || "phone".equals(nodeName)) {
                    setPhone(nodeValue);
                    continue;
                }

            }
        }
    }

    /**
     * These are the hyphenated XML node names. For id, active and phone the node name is identical
     * to the column name, so those columns accept only one spelling.
     */
    public static final String NODENAME_CREATED_STAMP = "created-stamp";
    public static final String NODENAME_MODIFIED_STAMP = "modified-stamp";
    public static final String NODENAME_ID = "id";
    public static final String NODENAME_ACTIVE = "active";
    public static final String NODENAME_FIRST_NAME = "first-name";
    public static final String NODENAME_MIDDLE_NAME = "middle-name";
    public static final String NODENAME_LAST_NAME = "last-name";
    public static final String NODENAME_RELATIONSHIP_ID = "relationship-id";
    public static final String NODENAME_EMAIL_ADDR = "email-addr";
    public static final String NODENAME_PHONE = "phone";


    /**
     * Accepts exactly the names that populateDataForXmlNodeName handles, pair for pair. When a
     * column or alias is added, both methods must change together, or a caller that tests first
     * would skip or misroute a node.
     */
    public boolean isValidXmlNodeNameForColumn(String nodeName) {
        if(COLNAME_CREATED_STAMP.equals(nodeName) || NODENAME_CREATED_STAMP.equals(nodeName)) {
            return true;
        }
        if(COLNAME_MODIFIED_STAMP.equals(nodeName) || NODENAME_MODIFIED_STAMP.equals(nodeName)) {
            return true;
        }
        if(COLNAME_ID.equals(nodeName) || NODENAME_ID.equals(nodeName)) {
            return true;
        }
        if(COLNAME_ACTIVE.equals(nodeName) || NODENAME_ACTIVE.equals(nodeName)) {
            return true;
        }
        if(COLNAME_FIRST_NAME.equals(nodeName) || NODENAME_FIRST_NAME.equals(nodeName)) {
            return true;
        }
        if(COLNAME_MIDDLE_NAME.equals(nodeName) || NODENAME_MIDDLE_NAME.equals(nodeName)) {
            return true;
        }
        if(COLNAME_LAST_NAME.equals(nodeName) || NODENAME_LAST_NAME.equals(nodeName)) {
            return true;
        }
        if(COLNAME_RELATIONSHIP_ID.equals(nodeName) || NODENAME_RELATIONSHIP_ID.equals(nodeName)) {
            return true;
        }
        if(COLNAME_EMAIL_ADDR.equals(nodeName) || NODENAME_EMAIL_ADDR.equals(nodeName)) {
            return true;
        }
        if(COLNAME_PHONE.equals(nodeName) || NODENAME_PHONE.equals(nodeName)) {
            return true;
        }

        return false;
    }

    /**
     * Sets one column from one node's text and returns whether the name was recognised. An unknown
     * name returns false and changes nothing.
     */
    public boolean populateDataForXmlNodeName(String nodeName, String nodeValue, boolean nodeValIsPartial) throws ParseException {
        UserTable table = (UserTable) getTable();
        // Date, id, active and relationship columns ignore nodeValIsPartial. Each call replaces
        // the value with the parse of just the text passed in.
        if(COLNAME_CREATED_STAMP.equals(nodeName) || NODENAME_CREATED_STAMP.equals(nodeName)) {
            setCreatedStamp(table.getCreatedStampColumn().parse(nodeValue));
            return true;
        }
        if(COLNAME_MODIFIED_STAMP.equals(nodeName) || NODENAME_MODIFIED_STAMP.equals(nodeName)) {
            setModifiedStamp(table.getModifiedStampColumn().parse(nodeValue));
            return true;
        }
        if(COLNAME_ID.equals(nodeName) || NODENAME_ID.equals(nodeName)) {
            setId(table.getIdColumn().parse(nodeValue));
            return true;
        }
        if(COLNAME_ACTIVE.equals(nodeName) || NODENAME_ACTIVE.equals(nodeName)) {
            setActive(table.getActiveColumn().parse(nodeValue));
            return true;
        }
        if(COLNAME_FIRST_NAME.equals(nodeName) || NODENAME_FIRST_NAME.equals(nodeName)) {
            // For string columns a partial piece is appended to the current value. Example: "An"
            // sent with nodeValIsPartial false, then "n" with true, gives "Ann". The first piece
            // must be sent with false, or it is appended to whatever value the row already held.
            if(nodeValIsPartial) {
                String existingVal = getFirstName();
                if(existingVal != null) nodeValue = existingVal + nodeValue;
            }
            setFirstName(nodeValue);
            return true;
        }
        if(COLNAME_MIDDLE_NAME.equals(nodeName) || NODENAME_MIDDLE_NAME.equals(nodeName)) {
            if(nodeValIsPartial) {
                String existingVal = getMiddleName();
                if(existingVal != null) nodeValue = existingVal + nodeValue;
            }
            setMiddleName(nodeValue);
            return true;
        }
        if(COLNAME_LAST_NAME.equals(nodeName) || NODENAME_LAST_NAME.equals(nodeName)) {
            if(nodeValIsPartial) {
                String existingVal = getLastName();
                if(existingVal != null) nodeValue = existingVal + nodeValue;
            }
            setLastName(nodeValue);
            return true;
        }
        if(COLNAME_RELATIONSHIP_ID.equals(nodeName) || NODENAME_RELATIONSHIP_ID.equals(nodeName)) {
            setRelationshipId(table.getRelationshipIdColumn().parse(nodeValue));
            return true;
        }
        if(COLNAME_EMAIL_ADDR.equals(nodeName) || NODENAME_EMAIL_ADDR.equals(nodeName)) {
            if(nodeValIsPartial) {
                String existingVal = getEmailAddr();
                if(existingVal != null) nodeValue = existingVal + nodeValue;
            }
            setEmailAddr(nodeValue);
            return true;
        }
        if(COLNAME_PHONE.equals(nodeName) || NODENAME_PHONE.equals(nodeName)) {
            if(nodeValIsPartial) {
                String existingVal = getPhone();
                if(existingVal != null) nodeValue = existingVal + nodeValue;
            }
            setPhone(nodeValue);
            return true;
        }

        return false;
    }

    public boolean isValidXmlNodeNameForChildRow(String nodeName) {
        // isParentRow always returns true in this class, so this guard never rejects here.
        if(!isParentRow()) return false;
        // The node name is tried two ways. Normalised through convertTableNameForMapKey, it is
        // compared with the gift table's map key. Unchanged, it is compared with the gift table's
        // XML node name. Gift is the only child table recognised.
        String nodeMapKey = AbstractTable.convertTableNameForMapKey(nodeName);
        DataAccessLayer dal = (DataAccessLayer) getTable().getParentSchema();
        if(nodeMapKey.equals(dal.getGiftTable().getNameForMapKey()) || nodeName.equals(dal.getGiftTable().getNameForXmlNode())) return true;
        return false;
    }

    public Row createChildRowForXmlNodeName(String nodeName) {
        if(!isParentRow()) return null;
        String nodeMapKey = AbstractTable.convertTableNameForMapKey(nodeName);
        DataAccessLayer dal = (DataAccessLayer) getTable().getParentSchema();
        // Uses the same name test as isValidXmlNodeNameForChildRow and returns a new gift row
        // through createGiftRow, so the child carries this row's id as it stands at that moment.
        if(nodeMapKey.equals(dal.getGiftTable().getNameForMapKey()) || nodeName.equals(dal.getGiftTable().getNameForXmlNode())) return createGiftRow();
        return null;
    }



    /**
     * Only modes 0 and 1 do anything. Any other value leaves the row unchanged. In both modes a
     * column with no field state in the dialog keeps its current value.
     */
    public void populateDataByNames(DialogContext dc, int mode) {
        // Field states are looked up by column name, so this overload only finds dialog fields
        // named exactly like the columns. populateDataByNames(dc, fieldMap, mode) handles other
        // names.
        UserTable table = (UserTable) getTable();
        Map dialogFields = dc.getFieldStates();
        DialogFieldState curFieldState = null;
        switch(mode) {
        case 0: // populate: only non-empty field values are copied
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_CREATED_STAMP);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    // Date columns are converted by the dialog field's own getValueForSqlBindParam
                    // and cast to Date. By contrast, id, active and relationship_id are parsed by
                    // the table's column objects.
                    setCreatedStamp((java.util.Date) curFieldState.field.getValueForSqlBindParam(curFieldState.value));
                }
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_MODIFIED_STAMP);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setModifiedStamp((java.util.Date) curFieldState.field.getValueForSqlBindParam(curFieldState.value));
                }
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_ID);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    // Parsing is only reached for non-empty text. An empty id field in this mode
                    // leaves the current id untouched rather than clearing it.
                    setId(table.getIdColumn().parse(curFieldState.value));
                }
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_ACTIVE);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setActive(table.getActiveColumn().parse(curFieldState.value));
                }
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_FIRST_NAME);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setFirstName(curFieldState.value);
                }
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_MIDDLE_NAME);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setMiddleName(curFieldState.value);
                }
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_LAST_NAME);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setLastName(curFieldState.value);
                }
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_RELATIONSHIP_ID);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setRelationshipId(table.getRelationshipIdColumn().parse(curFieldState.value));
                }
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_EMAIL_ADDR);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setEmailAddr(curFieldState.value);
                }
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_PHONE);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setPhone(curFieldState.value);
                }
            }
            break;
        case 1: // sync: empty field values clear the column
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_CREATED_STAMP);
            if(curFieldState != null) {
                // In mode 1, null or empty text sets a typed column to null. Example: an empty
                // relationship_id field makes relationshipId null, where mode 0 would leave it
                // unchanged.
                setCreatedStamp(curFieldState.value != null && curFieldState.value.length() > 0 ? (java.util.Date) curFieldState.field.getValueForSqlBindParam(curFieldState.value) : null);
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_MODIFIED_STAMP);
            if(curFieldState != null) {
                setModifiedStamp(curFieldState.value != null && curFieldState.value.length() > 0 ? (java.util.Date) curFieldState.field.getValueForSqlBindParam(curFieldState.value) : null);
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_ID);
            if(curFieldState != null) {
                setId(curFieldState.value != null && curFieldState.value.length() > 0 ? table.getIdColumn().parse(curFieldState.value) : null);
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_ACTIVE);
            if(curFieldState != null) {
                setActive(curFieldState.value != null && curFieldState.value.length() > 0 ? table.getActiveColumn().parse(curFieldState.value) : null);
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_FIRST_NAME);
            if(curFieldState != null) {
                // String columns copy the field value unchanged in mode 1. An empty field
                // therefore stores "" and a null value stores null; neither is turned into the
                // other.
                setFirstName(curFieldState.value);
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_MIDDLE_NAME);
            if(curFieldState != null) {
                setMiddleName(curFieldState.value);
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_LAST_NAME);
            if(curFieldState != null) {
                setLastName(curFieldState.value);
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_RELATIONSHIP_ID);
            if(curFieldState != null) {
                setRelationshipId(curFieldState.value != null && curFieldState.value.length() > 0 ? table.getRelationshipIdColumn().parse(curFieldState.value) : null);
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_EMAIL_ADDR);
            if(curFieldState != null) {
                setEmailAddr(curFieldState.value);
            }
            curFieldState = (DialogFieldState) dialogFields.get(COLNAME_PHONE);
            if(curFieldState != null) {
                setPhone(curFieldState.value);
            }
            break;
        }
    }




    public void populateDataByNames(DialogContext dc, Map fieldMap, int mode) {
        UserTable table = (UserTable) getTable();
        Map dialogFields = dc.getFieldStates();
        DialogFieldState curFieldState = null;
        String fieldName = null;
        switch(mode) {
        case 0: // populate: only non-empty field values are copied
            // fieldMap maps a column name to a dialog field name, and fieldMap itself must not be
            // null. Example: with first_name mapped to fname, the fname field is read and every
            // unmapped column is looked up under its own column name.
            fieldName = (String) fieldMap.get(COLNAME_CREATED_STAMP);
            // The fallback applies only when the map has no entry for the column. If the map names
            // a field the dialog lacks, the column is skipped, even when a field named after the
            // column exists.
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_CREATED_STAMP);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setCreatedStamp((java.util.Date) curFieldState.field.getValueForSqlBindParam(curFieldState.value));
                }
            }
            fieldName = (String) fieldMap.get(COLNAME_MODIFIED_STAMP);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_MODIFIED_STAMP);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setModifiedStamp((java.util.Date) curFieldState.field.getValueForSqlBindParam(curFieldState.value));
                }
            }
            fieldName = (String) fieldMap.get(COLNAME_ID);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_ID);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setId(table.getIdColumn().parse(curFieldState.value));
                }
            }
            fieldName = (String) fieldMap.get(COLNAME_ACTIVE);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_ACTIVE);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setActive(table.getActiveColumn().parse(curFieldState.value));
                }
            }
            fieldName = (String) fieldMap.get(COLNAME_FIRST_NAME);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_FIRST_NAME);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setFirstName(curFieldState.value);
                }
            }
            fieldName = (String) fieldMap.get(COLNAME_MIDDLE_NAME);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_MIDDLE_NAME);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setMiddleName(curFieldState.value);
                }
            }
            fieldName = (String) fieldMap.get(COLNAME_LAST_NAME);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_LAST_NAME);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setLastName(curFieldState.value);
                }
            }
            fieldName = (String) fieldMap.get(COLNAME_RELATIONSHIP_ID);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_RELATIONSHIP_ID);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setRelationshipId(table.getRelationshipIdColumn().parse(curFieldState.value));
                }
            }
            fieldName = (String) fieldMap.get(COLNAME_EMAIL_ADDR);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_EMAIL_ADDR);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setEmailAddr(curFieldState.value);
                }
            }
            fieldName = (String) fieldMap.get(COLNAME_PHONE);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_PHONE);
            if(curFieldState != null) {
                if(curFieldState.value != null && curFieldState.value.length() > 0) {
                    setPhone(curFieldState.value);
                }
            }
            break;
        case 1: // sync: empty field values clear the column
            fieldName = (String) fieldMap.get(COLNAME_CREATED_STAMP);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_CREATED_STAMP);
            if(curFieldState != null) {
                setCreatedStamp(curFieldState.value != null && curFieldState.value.length() > 0 ? (java.util.Date) curFieldState.field.getValueForSqlBindParam(curFieldState.value) : null);
            }
            fieldName = (String) fieldMap.get(COLNAME_MODIFIED_STAMP);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_MODIFIED_STAMP);
            if(curFieldState != null) {
                setModifiedStamp(curFieldState.value != null && curFieldState.value.length() > 0 ? (java.util.Date) curFieldState.field.getValueForSqlBindParam(curFieldState.value) : null);
            }
            fieldName = (String) fieldMap.get(COLNAME_ID);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_ID);
            if(curFieldState != null) {
                setId(curFieldState.value != null && curFieldState.value.length() > 0 ? table.getIdColumn().parse(curFieldState.value) : null);
            }
            fieldName = (String) fieldMap.get(COLNAME_ACTIVE);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_ACTIVE);
            if(curFieldState != null) {
                setActive(curFieldState.value != null && curFieldState.value.length() > 0 ? table.getActiveColumn().parse(curFieldState.value) : null);
            }
            fieldName = (String) fieldMap.get(COLNAME_FIRST_NAME);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_FIRST_NAME);
            if(curFieldState != null) {
                setFirstName(curFieldState.value);
            }
            fieldName = (String) fieldMap.get(COLNAME_MIDDLE_NAME);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_MIDDLE_NAME);
            if(curFieldState != null) {
                setMiddleName(curFieldState.value);
            }
            fieldName = (String) fieldMap.get(COLNAME_LAST_NAME);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_LAST_NAME);
            if(curFieldState != null) {
                setLastName(curFieldState.value);
            }
            fieldName = (String) fieldMap.get(COLNAME_RELATIONSHIP_ID);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_RELATIONSHIP_ID);
            if(curFieldState != null) {
                setRelationshipId(curFieldState.value != null && curFieldState.value.length() > 0 ? table.getRelationshipIdColumn().parse(curFieldState.value) : null);
            }
            fieldName = (String) fieldMap.get(COLNAME_EMAIL_ADDR);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_EMAIL_ADDR);
            if(curFieldState != null) {
                setEmailAddr(curFieldState.value);
            }
            fieldName = (String) fieldMap.get(COLNAME_PHONE);
            curFieldState = (DialogFieldState) dialogFields.get(fieldName != null ? fieldName : COLNAME_PHONE);
            if(curFieldState != null) {
                setPhone(curFieldState.value);
            }
            break;
        }
    }





    public void populateDataByNames(DialogContext dc) {
        // Same as populateDataByNames(dc, 0): non-empty fields named after the columns overwrite
        // values, and everything else is left alone.
        populateDataByNames(dc, 0);
    }

    public void populateDataByNames(DialogContext dc, Map fieldMap) {
        // Same as mode 0 with the given field-name map: only non-empty mapped fields are copied.
        populateDataByNames(dc, fieldMap, 0);
    }




    public void setData(DialogContext dc) {
        UserTable table = (UserTable) getTable();
        // All ten fields are written, null values included. Dates, id, active and relationship_id
        // are first formatted by their table columns with the dialog context, while the four
        // string columns are passed through unformatted.
        dc.setValue(COLNAME_CREATED_STAMP, table.getCreatedStampColumn().format(dc, getCreatedStamp()));
        dc.setValue(COLNAME_MODIFIED_STAMP, table.getModifiedStampColumn().format(dc, getModifiedStamp()));
        dc.setValue(COLNAME_ID, table.getIdColumn().format(dc, getId()));
        dc.setValue(COLNAME_ACTIVE, table.getActiveColumn().format(dc, getActive()));
        // Because the field names are the column names, populateDataByNames(dc) can read these
        // same fields back after the user edits them.
        dc.setValue(COLNAME_FIRST_NAME, getFirstName());
        dc.setValue(COLNAME_MIDDLE_NAME, getMiddleName());
        dc.setValue(COLNAME_LAST_NAME, getLastName());
        dc.setValue(COLNAME_RELATIONSHIP_ID, table.getRelationshipIdColumn().format(dc, getRelationshipId()));
        dc.setValue(COLNAME_EMAIL_ADDR, getEmailAddr());
        dc.setValue(COLNAME_PHONE, getPhone());
    }

    /**
     * Uses the same column-to-field-name mapping and fallback as populateDataByNames(dc, fieldMap,
     * mode), so one map serves both reading and writing the dialog.
     */
    public void setData(DialogContext dc, Map fieldMap) {
        UserTable table = (UserTable) getTable();
        String fieldName = null;
        fieldName = (String) fieldMap.get(COLNAME_CREATED_STAMP);
        dc.setValue(fieldName != null ? fieldName : COLNAME_CREATED_STAMP, table.getCreatedStampColumn().format(dc, getCreatedStamp()));
        fieldName = (String) fieldMap.get(COLNAME_MODIFIED_STAMP);
        dc.setValue(fieldName != null ? fieldName : COLNAME_MODIFIED_STAMP, table.getModifiedStampColumn().format(dc, getModifiedStamp()));
        fieldName = (String) fieldMap.get(COLNAME_ID);
        dc.setValue(fieldName != null ? fieldName : COLNAME_ID, table.getIdColumn().format(dc, getId()));
        fieldName = (String) fieldMap.get(COLNAME_ACTIVE);
        dc.setValue(fieldName != null ? fieldName : COLNAME_ACTIVE, table.getActiveColumn().format(dc, getActive()));
        fieldName = (String) fieldMap.get(COLNAME_FIRST_NAME);
        dc.setValue(fieldName != null ? fieldName : COLNAME_FIRST_NAME, getFirstName());
        fieldName = (String) fieldMap.get(COLNAME_MIDDLE_NAME);
        dc.setValue(fieldName != null ? fieldName : COLNAME_MIDDLE_NAME, getMiddleName());
        fieldName = (String) fieldMap.get(COLNAME_LAST_NAME);
        dc.setValue(fieldName != null ? fieldName : COLNAME_LAST_NAME, getLastName());
        fieldName = (String) fieldMap.get(COLNAME_RELATIONSHIP_ID);
        dc.setValue(fieldName != null ? fieldName : COLNAME_RELATIONSHIP_ID, table.getRelationshipIdColumn().format(dc, getRelationshipId()));
        fieldName = (String) fieldMap.get(COLNAME_EMAIL_ADDR);
        dc.setValue(fieldName != null ? fieldName : COLNAME_EMAIL_ADDR, getEmailAddr());
        fieldName = (String) fieldMap.get(COLNAME_PHONE);
        dc.setValue(fieldName != null ? fieldName : COLNAME_PHONE, getPhone());
    }



    // Database Event Handler Methods

    public boolean beforeInsert(ConnectionContext cc, DmlStatement stmt) throws NamingException, SQLException {
        // The superclass hook runs first. If it vetoes, the method returns false before any id
        // work, so no sequence value is drawn.
        if(!super.beforeInsert(cc, stmt)) return false;
        UserTable table = (UserTable) getTable();
        DatabasePolicy dbPolicy = cc.getDatabasePolicy();
        // When the policy keeps the auto-increment column in the statement, a value is obtained
        // before execution from the id column's sequence and written both into the statement and
        // into this row.
        if(dbPolicy.retainAutoIncColInDml()) {
            Column col = table.getIdColumn();
            Object colValue = dbPolicy.handleAutoIncPreDmlExecute(cc.getConnection(), col.getSequenceName(), col.getName());
            // COLAI_ID addresses the id entry by position, matching where getDataForDmlStatement
            // placed it.
            stmt.updateValue(COLAI_ID, colValue);
            // A non-Long value is converted through its string form. For example, a BigDecimal of
            // 42 becomes Long 42, while text that is not a whole number throws
            // NumberFormatException.
            setId(colValue instanceof Long ? (Long) colValue : new Long(colValue.toString()));
        }
        else {
            // Otherwise the id column is dropped from the statement, and createSql is called
            // afterwards so the SQL is rebuilt without it. The id is then obtained in afterInsert.
            stmt.removeColumn(COLNAME_ID);
            stmt.createSql();
        }

        return true;
    }

    public boolean beforeUpdate(ConnectionContext cc, DmlStatement stmt) throws NamingException, SQLException {
        // As with inserts, a superclass veto stops here. No id value is fetched for an update, and
        // the row's id field is left unchanged.
        if(!super.beforeUpdate(cc, stmt)) return false;
        DatabasePolicy dbPolicy = cc.getDatabasePolicy();
        if(! dbPolicy.retainAutoIncColInDml()) {
            stmt.removeColumn(COLNAME_ID);
            stmt.createSql();
        }
        return true;
    }

    public void afterInsert(ConnectionContext cc) throws NamingException, SQLException {
        UserTable table = (UserTable) getTable();
        DatabasePolicy dbPolicy = cc.getDatabasePolicy();
        String seqObjName = "";
        Column idColumn = table.getIdColumn();
        // The name handed to the policy depends on the same flag as in beforeInsert: the id
        // column's sequence when the column was kept, otherwise the table name. The empty initial
        // value is always replaced.
        if(dbPolicy.retainAutoIncColInDml())
            seqObjName = idColumn.getSequenceName();
        else
            seqObjName = table.getName();

        // The current id is passed along, which in the retained case is the value that
        // beforeInsert drew. Whatever the policy returns becomes the row's id, converted to Long
        // as in beforeInsert.
        Object colValue = dbPolicy.handleAutoIncPostDmlExecute(cc.getConnection(), seqObjName, idColumn.getName(), getId());
        setId(colValue instanceof Long ? (Long) colValue : new Long(colValue.toString()));

        // The superclass hook runs last, so it sees the row with its final id already set.
        super.afterInsert(cc);
    }


    // Getters & Setters



    /**
    * Column getter for createdStamp:<br>
    * getCreatedStamp() will return def if createdStamp is null
    * @param def default value for if createdStamp is null
    * @return java.util.Date
    */

    public java.util.Date getCreatedStamp(java.util.Date def) {
        return createdStamp != null ? createdStamp : def;
    }

    /**
    * Column getter for createdStamp:<br>
    * @return java.util.Date
    */

    public java.util.Date getCreatedStamp() {
        return createdStamp;
    }

    /**
    * Column setter for createdStamp:<br>
    * @param val set the value for createdStamp
    */

    public void setCreatedStamp(java.util.Date val) {
        this.createdStamp = val;
        // Clearing the flag makes the next DML statement bind this value instead of any expression
        // previously registered for the column, including the constructor's default. The same
        // holds for every plain setter below.
        super.haveSqlExprData[COLAI_CREATED_STAMP] = false;
    }

    public void setCreatedStampSqlExpr(String val) {
        // Registers raw SQL text for the column through the same call the constructor uses. A
        // later setCreatedStamp call clears it again.
        super.setCustomSqlExpr(COLAI_CREATED_STAMP, val);
    }



    /**
    * Column getter for modifiedStamp:<br>
    * getModifiedStamp() will return def if modifiedStamp is null
    * @param def default value for if modifiedStamp is null
    * @return java.util.Date
    */

    public java.util.Date getModifiedStamp(java.util.Date def) {
        return modifiedStamp != null ? modifiedStamp : def;
    }

    /**
    * Column getter for modifiedStamp:<br>
    * @return java.util.Date
    */

    public java.util.Date getModifiedStamp() {
        return modifiedStamp;
    }

    /**
    * Column setter for modifiedStamp:<br>
    * @param val set the value for modifiedStamp
    */

    public void setModifiedStamp(java.util.Date val) {
        this.modifiedStamp = val;
        super.haveSqlExprData[COLAI_MODIFIED_STAMP] = false;
    }

    public void setModifiedStampSqlExpr(String val) {
        super.setCustomSqlExpr(COLAI_MODIFIED_STAMP, val);
    }



    /**
    * Column getter for id:<br>
    * getIdLong() will return def if id is null
    * @param def default value for if id is null
    * @return long
    */

    public long getIdLong(long def) {
        return id != null ? id.longValue() : def;
    }

    /**
    * Column getter for id:<br>
    * @return long
    */

    public long getIdLong() {
        // Unboxes without a null check, so it throws NullPointerException while id is null, for
        // example before an insert has assigned one. getIdLong(def) avoids that.
        return id.longValue();
    }

    /**
    * Column setter for id:<br>
    * @param val set the value for id
    */

    public void setId(long val) {
        // Boxes the value and goes through setId(Long), so the expression flag is cleared here
        // too. setActive(boolean) and setRelationshipId(int) work the same way.
        setId(new Long(val));
    }

    /**
    * Column getter for id:<br>
    * getId() will return def if id is null
    * @param def default value for if id is null
    * @return java.lang.Long
    */

    public java.lang.Long getId(java.lang.Long def) {
        return id != null ? id : def;
    }

    /**
    * Column getter for id:<br>
    * @return java.lang.Long
    */

    public java.lang.Long getId() {
        return id;
    }

    /**
    * Column setter for id:<br>
    * @param val set the value for id
    */

    public void setId(java.lang.Long val) {
        this.id = val;
        super.haveSqlExprData[COLAI_ID] = false;
    }

    public void setIdSqlExpr(String val) {
        super.setCustomSqlExpr(COLAI_ID, val);
    }



    /**
    * Column getter for active:<br>
    * getActiveBoolean() will return def if active is null
    * @param def default value for if active is null
    * @return boolean
    */

    public boolean getActiveBoolean(boolean def) {
        return active != null ? active.booleanValue() : def;
    }

    /**
    * Column getter for active:<br>
    * @return boolean
    */

    public boolean getActiveBoolean() {
        // Throws NullPointerException when active is null, as it is whenever the column was NULL
        // in the database.
        return active.booleanValue();
    }

    /**
    * Column setter for active:<br>
    * @param val set the value for active
    */

    public void setActive(boolean val) {
        setActive(new Boolean(val));
    }

    /**
    * Column getter for active:<br>
    * getActive() will return def if active is null
    * @param def default value for if active is null
    * @return java.lang.Boolean
    */

    public java.lang.Boolean getActive(java.lang.Boolean def) {
        return active != null ? active : def;
    }

    /**
    * Column getter for active:<br>
    * @return java.lang.Boolean
    */

    public java.lang.Boolean getActive() {
        return active;
    }

    /**
    * Column setter for active:<br>
    * @param val set the value for active
    */

    public void setActive(java.lang.Boolean val) {
        this.active = val;
        super.haveSqlExprData[COLAI_ACTIVE] = false;
    }

    public void setActiveSqlExpr(String val) {
        super.setCustomSqlExpr(COLAI_ACTIVE, val);
    }



    /**
    * Column getter for firstName:<br>
    * getFirstName() will return def if firstName is null
    * @param def default value for if firstName is null
    * @return java.lang.String
    */

    public java.lang.String getFirstName(java.lang.String def) {
        return firstName != null ? firstName : def;
    }

    /**
    * Column getter for firstName:<br>
    * @return java.lang.String
    */

    public java.lang.String getFirstName() {
        return firstName;
    }

    /**
    * Column setter for firstName:<br>
    * @param val set the value for firstName
    */

    public void setFirstName(java.lang.String val) {
        this.firstName = val;
        super.haveSqlExprData[COLAI_FIRST_NAME] = false;
    }

    public void setFirstNameSqlExpr(String val) {
        super.setCustomSqlExpr(COLAI_FIRST_NAME, val);
    }



    /**
    * Column getter for middleName:<br>
    * getMiddleName() will return def if middleName is null
    * @param def default value for if middleName is null
    * @return java.lang.String
    */

    public java.lang.String getMiddleName(java.lang.String def) {
        return middleName != null ? middleName : def;
    }

    /**
    * Column getter for middleName:<br>
    * @return java.lang.String
    */

    public java.lang.String getMiddleName() {
        return middleName;
    }

    /**
    * Column setter for middleName:<br>
    * @param val set the value for middleName
    */

    public void setMiddleName(java.lang.String val) {
        this.middleName = val;
        super.haveSqlExprData[COLAI_MIDDLE_NAME] = false;
    }

    public void setMiddleNameSqlExpr(String val) {
        super.setCustomSqlExpr(COLAI_MIDDLE_NAME, val);
    }



    /**
    * Column getter for lastName:<br>
    * getLastName() will return def if lastName is null
    * @param def default value for if lastName is null
    * @return java.lang.String
    */

    public java.lang.String getLastName(java.lang.String def) {
        return lastName != null ? lastName : def;
    }

    /**
    * Column getter for lastName:<br>
    * @return java.lang.String
    */

    public java.lang.String getLastName() {
        return lastName;
    }

    /**
    * Column setter for lastName:<br>
    * @param val set the value for lastName
    */

    public void setLastName(java.lang.String val) {
        this.lastName = val;
        super.haveSqlExprData[COLAI_LAST_NAME] = false;
    }

    public void setLastNameSqlExpr(String val) {
        super.setCustomSqlExpr(COLAI_LAST_NAME, val);
    }



    /**
    * Column getter for relationshipId:<br>
    * getRelationshipIdInt() will return def if relationshipId is null
    * @param def default value for if relationshipId is null
    * @return int
    */

    public int getRelationshipIdInt(int def) {
        return relationshipId != null ? relationshipId.intValue() : def;
    }

    /**
    * Column getter for relationshipId:<br>
    * @return int
    */

    public int getRelationshipIdInt() {
        // Throws NullPointerException when relationshipId is null, as it is whenever the column
        // was NULL in the database.
        return relationshipId.intValue();
    }

    /**
    * Column setter for relationshipId:<br>
    * @param val set the value for relationshipId
    */

    public void setRelationshipId(int val) {
        setRelationshipId(new Integer(val));
    }

    /**
    * Column getter for relationshipId:<br>
    * getRelationshipId() will return def if relationshipId is null
    * @param def default value for if relationshipId is null
    * @return java.lang.Integer
    */

    public java.lang.Integer getRelationshipId(java.lang.Integer def) {
        return relationshipId != null ? relationshipId : def;
    }

    /**
    * Column getter for relationshipId:<br>
    * @return java.lang.Integer
    */

    public java.lang.Integer getRelationshipId() {
        return relationshipId;
    }

    /**
    * Column setter for relationshipId:<br>
    * @param val set the value for relationshipId
    */

    public void setRelationshipId(java.lang.Integer val) {
        this.relationshipId = val;
        super.haveSqlExprData[COLAI_RELATIONSHIP_ID] = false;
    }

    public void setRelationshipIdSqlExpr(String val) {
        super.setCustomSqlExpr(COLAI_RELATIONSHIP_ID, val);
    }



    /**
    * Column getter for emailAddr:<br>
    * getEmailAddr() will return def if emailAddr is null
    * @param def default value for if emailAddr is null
    * @return java.lang.String
    */

    public java.lang.String getEmailAddr(java.lang.String def) {
        return emailAddr != null ? emailAddr : def;
    }

    /**
    * Column getter for emailAddr:<br>
    * @return java.lang.String
    */

    public java.lang.String getEmailAddr() {
        return emailAddr;
    }

    /**
    * Column setter for emailAddr:<br>
    * @param val set the value for emailAddr
    */

    public void setEmailAddr(java.lang.String val) {
        this.emailAddr = val;
        super.haveSqlExprData[COLAI_EMAIL_ADDR] = false;
    }

    public void setEmailAddrSqlExpr(String val) {
        super.setCustomSqlExpr(COLAI_EMAIL_ADDR, val);
    }



    /**
    * Column getter for phone:<br>
    * getPhone() will return def if phone is null
    * @param def default value for if phone is null
    * @return java.lang.String
    */

    public java.lang.String getPhone(java.lang.String def) {
        return phone != null ? phone : def;
    }

    /**
    * Column getter for phone:<br>
    * @return java.lang.String
    */

    public java.lang.String getPhone() {
        return phone;
    }

    /**
    * Column setter for phone:<br>
    * @param val set the value for phone
    */

    public void setPhone(java.lang.String val) {
        this.phone = val;
        super.haveSqlExprData[COLAI_PHONE] = false;
    }

    public void setPhoneSqlExpr(String val) {
        super.setCustomSqlExpr(COLAI_PHONE, val);
    }



    // Parent/Child Hierarchy Methods

    protected GiftRows giftRows;

    /**
     * Returning true enables the child-row XML methods and createChildRowForXmlNodeName for this
     * table.
     */
    public boolean isParentRow() {
        return true;
    }

    public void retrieveChildren(ConnectionContext cc) throws NamingException, SQLException {
        // Loading children means querying gift rows by the current id and caching them in
        // giftRows.
        getGiftRows(cc);

    }

    public GiftRow createGiftRow() {
        // The new gift row takes this row's id at the time of the call. If the id is still null,
        // for example before an insert, the child's user id is null, and later changes to this id
        // are not copied to it.
        GiftRow giftRow = ((DataAccessLayer) getTable().getParentSchema()).getGiftTable().createGiftRow();
        giftRow.setUserId(getId());
        return giftRow;
    }



    public GiftRows getGiftRows() throws NamingException, SQLException {
        // Returns the cached rows without querying. The result is null until getGiftRows(cc) or
        // retrieveChildren has run.
        return giftRows;
    }

    public GiftRows getGiftRows(ConnectionContext cc) throws NamingException, SQLException {
        // Queries every time and replaces the cache with rows for the current id.
        giftRows = ((DataAccessLayer) getTable().getParentSchema()).getGiftTable().getGiftRowsByUserId(cc, getId());
        return giftRows;
    }


    public String toString() {
        UserTable table = (UserTable) getTable();
        Object bindValue = null;
        StringBuffer sb = new StringBuffer();
        // Produces one line for the primary key and then one line per column in COLAI order.
        // Example: "first_name = Ann (java.lang.String) [No SQL Expr]", or "first_name = NULL [No
        // SQL Expr]" when the value is null.
        sb.append("Primary Key = " ).append(getActivePrimaryKeyValue()).append("\n");
            sb.append(COLNAME_CREATED_STAMP);
            sb.append(" = ");
            // The bind value is computed for every column but only used when the field is
            // non-null, where a "[BIND AS type]" marker appears if its class differs from the
            // field's own class.
            bindValue = table.getCreatedStampColumn().getValueForSqlBindParam(createdStamp);
            if(createdStamp != null) {
                sb.append(createdStamp.toString()).append(" (").append(createdStamp.getClass().getName()).append(")");
                if(! createdStamp.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            // Shows any registered expression text, so a column can print both a value and an
            // expression. In that case getDataForDmlStatement would send the expression.
            if(super.haveSqlExprData[COLAI_CREATED_STAMP])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_CREATED_STAMP] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");
            sb.append(COLNAME_MODIFIED_STAMP);
            sb.append(" = ");
            bindValue = table.getModifiedStampColumn().getValueForSqlBindParam(modifiedStamp);
            if(modifiedStamp != null) {
                sb.append(modifiedStamp.toString()).append(" (").append(modifiedStamp.getClass().getName()).append(")");
                if(! modifiedStamp.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            if(super.haveSqlExprData[COLAI_MODIFIED_STAMP])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_MODIFIED_STAMP] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");
            sb.append(COLNAME_ID);
            sb.append(" = ");
            bindValue = table.getIdColumn().getValueForSqlBindParam(id);
            if(id != null) {
                sb.append(id.toString()).append(" (").append(id.getClass().getName()).append(")");
                if(! id.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            if(super.haveSqlExprData[COLAI_ID])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_ID] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");
            sb.append(COLNAME_ACTIVE);
            sb.append(" = ");
            bindValue = table.getActiveColumn().getValueForSqlBindParam(active);
            if(active != null) {
                sb.append(active.toString()).append(" (").append(active.getClass().getName()).append(")");
                if(! active.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            if(super.haveSqlExprData[COLAI_ACTIVE])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_ACTIVE] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");
            sb.append(COLNAME_FIRST_NAME);
            sb.append(" = ");
            bindValue = table.getFirstNameColumn().getValueForSqlBindParam(firstName);
            if(firstName != null) {
                sb.append(firstName.toString()).append(" (").append(firstName.getClass().getName()).append(")");
                if(! firstName.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            if(super.haveSqlExprData[COLAI_FIRST_NAME])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_FIRST_NAME] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");
            sb.append(COLNAME_MIDDLE_NAME);
            sb.append(" = ");
            bindValue = table.getMiddleNameColumn().getValueForSqlBindParam(middleName);
            if(middleName != null) {
                sb.append(middleName.toString()).append(" (").append(middleName.getClass().getName()).append(")");
                if(! middleName.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            if(super.haveSqlExprData[COLAI_MIDDLE_NAME])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_MIDDLE_NAME] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");
            sb.append(COLNAME_LAST_NAME);
            sb.append(" = ");
            bindValue = table.getLastNameColumn().getValueForSqlBindParam(lastName);
            if(lastName != null) {
                sb.append(lastName.toString()).append(" (").append(lastName.getClass().getName()).append(")");
                if(! lastName.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            if(super.haveSqlExprData[COLAI_LAST_NAME])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_LAST_NAME] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");
            sb.append(COLNAME_RELATIONSHIP_ID);
            sb.append(" = ");
            bindValue = table.getRelationshipIdColumn().getValueForSqlBindParam(relationshipId);
            if(relationshipId != null) {
                sb.append(relationshipId.toString()).append(" (").append(relationshipId.getClass().getName()).append(")");
                if(! relationshipId.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            if(super.haveSqlExprData[COLAI_RELATIONSHIP_ID])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_RELATIONSHIP_ID] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");
            sb.append(COLNAME_EMAIL_ADDR);
            sb.append(" = ");
            bindValue = table.getEmailAddrColumn().getValueForSqlBindParam(emailAddr);
            if(emailAddr != null) {
                sb.append(emailAddr.toString()).append(" (").append(emailAddr.getClass().getName()).append(")");
                if(! emailAddr.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            if(super.haveSqlExprData[COLAI_EMAIL_ADDR])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_EMAIL_ADDR] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");
            sb.append(COLNAME_PHONE);
            sb.append(" = ");
            bindValue = table.getPhoneColumn().getValueForSqlBindParam(phone);
            if(phone != null) {
                sb.append(phone.toString()).append(" (").append(phone.getClass().getName()).append(")");
                if(! phone.getClass().getName().equals(bindValue.getClass().getName()))
                    sb.append("[BIND AS ").append(bindValue.getClass().getName()).append("]");
            }
            else
                sb.append("NULL");

            if(super.haveSqlExprData[COLAI_PHONE])
                sb.append(" [SQL Expr: [" + super.sqlExprData[COLAI_PHONE] + "]]");
            else
                sb.append(" [No SQL Expr]");
            sb.append("\n");

        return sb.toString();
    }

}

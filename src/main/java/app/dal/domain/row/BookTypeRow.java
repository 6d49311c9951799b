/*
 * Holds one row of the book_type table as three fields, id, caption and abbrev, and moves them
 * between that row and JDBC result sets, XML elements, dialog field states and DML bind lists.
 * Each column has a flag in the inherited haveSqlExprData array: the plain setters clear it, the
 * SqlExpr setters pass an expression to setCustomSqlExpr, and getDataForDmlStatement sends either
 * that expression or the bind value for each column. Parsing, formatting and bind conversion go
 * through the owning BookTypeTable, taken from getTable() and cast, so the row must be built with
 * that table.
 */
package app.dal.domain.row;

import app.dal.DataAccessLayer;
import app.dal.domain.BookType;
import app.dal.table.BookTypeTable;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractRow;
import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Row;
import com.netspective.sparx.xif.db.DatabasePolicy;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * BookTypeRow is a cursor-aware VO class that provides data agility
 * for the book_type table without requiring the need for exposing JDBC
 * or any other mechanism for data access. Consumers of the interface can easily
 * get values for particular columns in the table and the type of the object
 * returned matches the SQL type.
 * @see com.netspective.sparx.xif.dal.Row
 * @see com.netspective.sparx.xif.dal.AbstractRow
 * @see BookTypeTable
 */
public class BookTypeRow extends AbstractRow implements BookType
{
    /**
     * Column names, matched against ResultSet labels and dialog field names; the NODENAME
     * constants below hold the same strings and are matched against XML element names.
     */
    public static final String COLNAME_ID = "id";
    public static final String COLNAME_CAPTION = "caption";
    public static final String COLNAME_ABBREV = "abbrev";
    public static final String NODENAME_ID = "id";
    public static final String NODENAME_CAPTION = "caption";
    public static final String NODENAME_ABBREV = "abbrev";
    /**
     * 1-based JDBC column positions, used when a result set lists the columns in table order.
     */
    public static final int COLRSI_ID = 1;
    public static final int COLRSI_CAPTION = 2;
    public static final int COLRSI_ABBREV = 3;
    /**
     * 0-based column indexes into per-column arrays such as haveSqlExprData; getData and
     * getDataForDmlStatement list values in this same order.
     */
    public static final int COLAI_ID = 0;
    public static final int COLAI_CAPTION = 1;
    public static final int COLAI_ABBREV = 2;
    protected Integer id;
    protected String caption;
    protected String abbrev;

    public BookTypeRow(BookTypeTable bookTypeTable)
    {
        super(bookTypeTable);
    }

    /**
     * The id column is the primary key, so its current value, possibly null, is returned.
     */
    public Object getActivePrimaryKeyValue()
    {
        return getId();
    }

    public Object[] getData()
    {
        return new Object[] { id, caption, abbrev };
    }

    /**
     * Rows are equal when all three values match under valuesAreEqual; the owning table is not
     * compared, and an instance of a subclass can also compare equal.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        if(!(obj instanceof BookTypeRow))
        {
            return false;
        } else
        {
            BookTypeRow other = (BookTypeRow)obj;
            return valuesAreEqual(getId(), other.getId()) && valuesAreEqual(getCaption(), other.getCaption()) && valuesAreEqual(getAbbrev(), other.getAbbrev());
        }
    }

    /**
     * Builds one value per column in COLAI order. When a column has a custom SQL expression for
     * DEFAULT_DBMS, it is wrapped as CustomSql so the statement uses the expression; otherwise the
     * field goes through the column's bind conversion.
     */
    public List getDataForDmlStatement(DatabasePolicy dbPolicy)
    {
        List values = new ArrayList();
        BookTypeTable table = (BookTypeTable)getTable();
        values.add(haveSqlExprData(DEFAULT_DBMS, COLAI_ID) ? new com.netspective.sparx.xaf.sql.DmlStatement.CustomSql(getCustomSqlExpr(COLAI_ID, DEFAULT_DBMS)) : table.getIdColumn().getValueForSqlBindParam(id));
        values.add(haveSqlExprData(DEFAULT_DBMS, COLAI_CAPTION) ? new com.netspective.sparx.xaf.sql.DmlStatement.CustomSql(getCustomSqlExpr(COLAI_CAPTION, DEFAULT_DBMS)) : table.getCaptionColumn().getValueForSqlBindParam(caption));
        values.add(haveSqlExprData(DEFAULT_DBMS, COLAI_ABBREV) ? new com.netspective.sparx.xaf.sql.DmlStatement.CustomSql(getCustomSqlExpr(COLAI_ABBREV, DEFAULT_DBMS)) : table.getAbbrevColumn().getValueForSqlBindParam(abbrev));
        return values;
    }

    /**
     * Reads columns 1 to 3 by position, so the query must select id, caption, abbrev in that
     * order.
     */
    public void populateDataByIndexes(ResultSet rs)
        throws SQLException
    {
        // getInt returns 0 for SQL NULL, so wasNull decides between a real zero and a missing id.
        Integer tmpForId = new Integer(rs.getInt(COLRSI_ID));
        setId(rs.wasNull() ? null : tmpForId);
        setCaption(rs.getString(COLRSI_CAPTION));
        setAbbrev(rs.getString(COLRSI_ABBREV));
    }

    /**
     * Reads each column by name through a map from column name to Integer position. Columns absent
     * from the map leave their fields unchanged, so a query that selects only caption updates only
     * caption.
     */
    public void populateDataByNames(ResultSet rs, Map nameToIndexMap)
        throws SQLException
    {
        // With no map given, one is built from the result set's own metadata.
        if(nameToIndexMap == null)
            nameToIndexMap = getColumnNamesIndexMap(rs);
        Object colIndex = null;
        if((colIndex = nameToIndexMap.get("id")) != null)
        {
            Integer tmpForId = new Integer(rs.getInt(((Integer)colIndex).intValue()));
            setId(rs.wasNull() ? null : tmpForId);
        }
        if((colIndex = nameToIndexMap.get("caption")) != null)
            setCaption(rs.getString(((Integer)colIndex).intValue()));
        if((colIndex = nameToIndexMap.get("abbrev")) != null)
            setAbbrev(rs.getString(((Integer)colIndex).intValue()));
    }

    public void populateDataByNames(Element elem)
        throws ParseException, DOMException
    {
        BookTypeTable table = (BookTypeTable)getTable();
        NodeList children = elem.getChildNodes();
        int numKids = children.getLength();
        for(int i = 0; i < numKids; i++)
        {
            Node child = children.item(i);
            // Only element children are read; text and comment nodes between
            // them are skipped. Unknown element names are ignored.
            if(child.getNodeType() != Node.ELEMENT_NODE)
                continue;
            Element colElem = (Element)child;
            String colElemName = colElem.getNodeName();
            // The first child node's value is read; an empty element gives null.
            String colElemValue = colElem.getFirstChild() != null ? colElem.getFirstChild().getNodeValue() : null;
            // id text is converted by the column's parse, which may throw ParseException; caption
            // and abbrev take the raw text. Each matched element moves on to the next child
            // without testing the other names.
            if(COLNAME_ID.equals(colElemName) || NODENAME_ID.equals(colElemName))
            {
                setId(table.getIdColumn().parse(colElemValue));
                continue;
            }
            if(COLNAME_CAPTION.equals(colElemName) || NODENAME_CAPTION.equals(colElemName))
            {
                setCaption(colElemValue);
                continue;
            }
            if(COLNAME_ABBREV.equals(colElemName) || NODENAME_ABBREV.equals(colElemName))
                setAbbrev(colElemValue);
        }

    }

    /**
     * True only for the three column names; any other name is refused.
     */
    public boolean isValidXmlNodeNameForColumn(String fullName)
    {
        if(COLNAME_ID.equals(fullName) || NODENAME_ID.equals(fullName))
            return true;
        if(COLNAME_CAPTION.equals(fullName) || NODENAME_CAPTION.equals(fullName))
            return true;
        return COLNAME_ABBREV.equals(fullName) || NODENAME_ABBREV.equals(fullName);
    }

    /**
     * Sets one column from an XML node's text and reports whether the name was known; an unknown
     * name returns false and leaves the row unchanged.
     */
    public boolean populateDataForXmlNodeName(String fullName, String value, boolean append)
        throws ParseException
    {
        BookTypeTable table = (BookTypeTable)getTable();
        if(COLNAME_ID.equals(fullName) || NODENAME_ID.equals(fullName))
            setId(table.getIdColumn().parse(value));
        else
        if(COLNAME_CAPTION.equals(fullName) || NODENAME_CAPTION.equals(fullName))
        {
            // In append mode text is added to the current value, so "Fic" followed by "tion" gives
            // "Fiction"; a null current value is replaced outright. The id is always replaced,
            // never appended.
            if(append)
            {
                String existingValue = getCaption();
                if(existingValue != null)
                    value = existingValue + value;
            }
            setCaption(value);
        } else
        if(COLNAME_ABBREV.equals(fullName) || NODENAME_ABBREV.equals(fullName))
        {
            if(append)
            {
                String existingValue = getAbbrev();
                if(existingValue != null)
                    value = existingValue + value;
            }
            setAbbrev(value);
        } else
        {
            return false;
        }
        return true;
    }

    /**
     * Stores the text as a SQL expression for the named column instead of a value; returns false
     * for an unknown name.
     */
    public boolean populateSqlExprForXmlNodeName(String fullName, String sql)
        throws ParseException
    {
        if(COLNAME_ID.equals(fullName) || NODENAME_ID.equals(fullName))
            setIdSqlExpr(sql);
        else
        if(COLNAME_CAPTION.equals(fullName) || NODENAME_CAPTION.equals(fullName))
            setCaptionSqlExpr(sql);
        else
        if(COLNAME_ABBREV.equals(fullName) || NODENAME_ABBREV.equals(fullName))
            setAbbrevSqlExpr(sql);
        else
            return false;
        return true;
    }

    public boolean isValidXmlNodeNameForChildRow(String fullName)
    {
        if(!isParentRow())
            return false;
        String tableNameForChildMapKey = AbstractTable.convertTableNameForMapKey(fullName);
        DataAccessLayer database = (DataAccessLayer)getTable().getParentSchema();
        return false;
    }

    public Row createChildRowForXmlNodeName(String fullName)
    {
        if(!isParentRow())
            return null;
        String tableNameForChildMapKey = AbstractTable.convertTableNameForMapKey(fullName);
        DataAccessLayer database = (DataAccessLayer)getTable().getParentSchema();
        return null;
    }

    /**
     * Copies dialog field values into the row. Mode 0 assigns only fields that are present and
     * non-empty, so a blank field keeps the current value. Mode 1 assigns every field that is
     * present, so a blank id becomes null and a blank caption becomes "" or null. Any other mode
     * changes nothing.
     */
    public void populateDataByNames(DialogContext dc, int populateMode)
    {
        BookTypeTable table = (BookTypeTable)getTable();
        Map dfs = dc.getFieldStates();
        switch(populateMode)
        {
        default:
            break;

        case 0:
        {
            DialogContext.DialogFieldState idField;
            // Example: with caption "" in mode 0 this test fails and the caption is kept; in mode
            // 1 setCaption("") runs.
            if((idField = (DialogContext.DialogFieldState)dfs.get("id")) != null && idField.value != null && idField.value.length() > 0)
                setId(table.getIdColumn().parse(idField.value));
            DialogContext.DialogFieldState captionField;
            if((captionField = (DialogContext.DialogFieldState)dfs.get("caption")) != null && captionField.value != null && captionField.value.length() > 0)
                setCaption(captionField.value);
            DialogContext.DialogFieldState abbrevField;
            if((abbrevField = (DialogContext.DialogFieldState)dfs.get("abbrev")) != null && abbrevField.value != null && abbrevField.value.length() > 0)
                setAbbrev(abbrevField.value);
            break;
        }

        case 1:
        {
            DialogContext.DialogFieldState idField;
            if((idField = (DialogContext.DialogFieldState)dfs.get("id")) != null)
                setId(idField.value != null && idField.value.length() > 0 ? table.getIdColumn().parse(idField.value)
                        : null);
            DialogContext.DialogFieldState captionField;
            if((captionField = (DialogContext.DialogFieldState)dfs.get("caption")) != null)
                setCaption(captionField.value);
            DialogContext.DialogFieldState abbrevField;
            if((abbrevField = (DialogContext.DialogFieldState)dfs.get("abbrev")) != null)
                setAbbrev(abbrevField.value);
            break;
        }
        }
    }

    /**
     * Same as the two-argument form, but fieldsColNameMap maps a column name to the dialog field
     * name that holds it; columns with no entry fall back to their own name. The map must not be
     * null, since get is called on it directly.
     */
    public void populateDataByNames(DialogContext dc, Map fieldsColNameMap, int populateMode)
    {
        BookTypeTable table = (BookTypeTable)getTable();
        Map dfs = dc.getFieldStates();
        String fieldName = null;
        switch(populateMode)
        {
        default:
            break;

        case 0:
        {
            DialogContext.DialogFieldState idField;
            if((idField = (DialogContext.DialogFieldState)dfs.get(((fieldName = (String)fieldsColNameMap.get("id")) != null ? fieldName : "id"))) != null && idField.value != null && idField.value.length() > 0)
                setId(table.getIdColumn().parse(idField.value));
            DialogContext.DialogFieldState captionField;
            if((captionField = (DialogContext.DialogFieldState)dfs.get(((fieldName = (String)fieldsColNameMap.get("caption")) != null ? fieldName : "caption"))) != null && captionField.value != null && captionField.value.length() > 0)
                setCaption(captionField.value);
            DialogContext.DialogFieldState abbrevField;
            if((abbrevField = (DialogContext.DialogFieldState)dfs.get(((fieldName = (String)fieldsColNameMap.get("abbrev")) != null ? fieldName : "abbrev"))) != null && abbrevField.value != null && abbrevField.value.length() > 0)
                setAbbrev(abbrevField.value);
            break;
        }

        case 1:
        {
            DialogContext.DialogFieldState idField;
            if((idField = (DialogContext.DialogFieldState)dfs.get(((fieldName = (String)fieldsColNameMap.get("id")) != null ? fieldName : "id"))) != null)
                setId(idField.value != null && idField.value.length() > 0 ? table.getIdColumn().parse(idField.value)
                        : null);
            DialogContext.DialogFieldState captionField;
            if((captionField = (DialogContext.DialogFieldState)dfs.get(((fieldName = (String)fieldsColNameMap.get("caption")) != null ? fieldName : "caption"))) != null)
                setCaption(captionField.value);
            DialogContext.DialogFieldState abbrevField;
            if((abbrevField = (DialogContext.DialogFieldState)dfs.get(((fieldName = (String)fieldsColNameMap.get("abbrev")) != null ? fieldName : "abbrev"))) != null)
                setAbbrev(abbrevField.value);
            break;
        }
        }
    }

    /**
     * Defaults to mode 0, so blank dialog fields never overwrite row values.
     */
    public void populateDataByNames(DialogContext dc)
    {
        populateDataByNames(dc, 0);
    }

    public void populateDataByNames(DialogContext dc, Map fieldsColNameMap)
    {
        populateDataByNames(dc, fieldsColNameMap, 0);
    }

    /**
     * Pushes row values back to the dialog under the column names; the id is turned into text by
     * the column's format, while the strings pass through as they are.
     */
    public void setData(DialogContext dc)
    {
        BookTypeTable table = (BookTypeTable)getTable();
        dc.setValue("id", table.getIdColumn().format(dc, getId()));
        dc.setValue("caption", getCaption());
        dc.setValue("abbrev", getAbbrev());
    }

    /**
     * fieldsColNameMap chooses the target field name for each column, falling back to the column
     * name.
     */
    public void setData(DialogContext dc, Map fieldsColNameMap)
    {
        BookTypeTable table = (BookTypeTable)getTable();
        String fieldName = null;
        dc.setValue(((fieldName = (String)fieldsColNameMap.get("id")) != null ? fieldName : "id"), table.getIdColumn().format(dc, getId()));
        dc.setValue(((fieldName = (String)fieldsColNameMap.get("caption")) != null ? fieldName : "caption"), getCaption());
        dc.setValue(((fieldName = (String)fieldsColNameMap.get("abbrev")) != null ? fieldName : "abbrev"), getAbbrev());
    }

    /**
     * Returns the given fallback when id is null, so callers get a primitive without a null check.
     */
    public int getIdInt(int assignUndefinedValueTo)
    {
        return id != null ? id.intValue() : assignUndefinedValueTo;
    }

    /**
     * Unboxes id directly, so it throws NullPointerException when id is null.
     */
    public int getIdInt()
    {
        return id.intValue();
    }

    public void setId(int newValue)
    {
        setId(new Integer(newValue));
    }

    public Integer getId(Integer assignUndefinedValueTo)
    {
        return id != null ? id : assignUndefinedValueTo;
    }

    public Integer getId()
    {
        return id;
    }

    /*
     * Assigning a plain value discards any custom SQL expression for the column.
     **/
    public void setId(Integer value)
    {
        id = value;
        haveSqlExprData[COLAI_ID] = false;
    }

    /**
     * Replaces the id value in DML with the given SQL text until a plain setId clears it.
     */
    public void setIdSqlExpr(String expr)
    {
        setCustomSqlExpr(COLAI_ID, expr);
    }

    public String getCaption(String assignUndefinedValueTo)
    {
        return caption != null ? caption : assignUndefinedValueTo;
    }

    public String getCaption()
    {
        return caption;
    }

    /**
     * Like setId, clears the column's SQL expression flag so the plain value is bound again.
     */
    public void setCaption(String value)
    {
        caption = value;
        haveSqlExprData[COLAI_CAPTION] = false;
    }

    public void setCaptionSqlExpr(String expr)
    {
        setCustomSqlExpr(COLAI_CAPTION, expr);
    }

    public String getAbbrev(String assignUndefinedValueTo)
    {
        return abbrev != null ? abbrev : assignUndefinedValueTo;
    }

    public String getAbbrev()
    {
        return abbrev;
    }

    /**
     * Clears the abbrev expression flag as well, so any expression set earlier is dropped.
     */
    public void setAbbrev(String value)
    {
        abbrev = value;
        haveSqlExprData[COLAI_ABBREV] = false;
    }

    public void setAbbrevSqlExpr(String expr)
    {
        setCustomSqlExpr(COLAI_ABBREV, expr);
    }

    /**
     * Lists the primary key and then one line per column: the value with its class, a BIND AS note
     * when the bind conversion yields a different class, and the SQL expression status. Example
     * line: "id = 3 (java.lang.Integer) [No SQL Expr]".
     */
    public String toString()
    {
        BookTypeTable table = (BookTypeTable)getTable();
        Object dataForColumn = null;
        StringBuffer sb = new StringBuffer();
        sb.append("Primary Key = ");
        sb.append(getActivePrimaryKeyValue());
        sb.append("\n");
        sb.append("id");
        sb.append(" = ");
        // The bind value is computed first so its class can be compared with the field's class
        // below.
        dataForColumn = table.getIdColumn().getValueForSqlBindParam(id);
        if(id != null)
        {
            sb.append(id.toString() + " (" + id.getClass().getName() + ")");
            if(!id.getClass().getName().equals(dataForColumn.getClass().getName()))
                sb.append("[BIND AS " + dataForColumn.getClass().getName() + "]");
        } else
        {
            sb.append("NULL");
        }
        // The expression status is reported alongside the value; a column can hold both a value
        // and an expression.
        if(haveSqlExprData(COLAI_ID))
            sb.append(" [SQL Expr: [" + sqlExprDataToString(COLAI_ID) + "]]");
        else
            sb.append(" [No SQL Expr]");
        sb.append("\n");
        sb.append("caption");
        sb.append(" = ");
        dataForColumn = table.getCaptionColumn().getValueForSqlBindParam(caption);
        if(caption != null)
        {
            sb.append(caption.toString() + " (" + caption.getClass().getName() + ")");
            if(!caption.getClass().getName().equals(dataForColumn.getClass().getName()))
                sb.append("[BIND AS " + dataForColumn.getClass().getName() + "]");
        } else
        {
            sb.append("NULL");
        }
        if(haveSqlExprData(COLAI_CAPTION))
            sb.append(" [SQL Expr: [" + sqlExprDataToString(COLAI_CAPTION) + "]]");
        else
            sb.append(" [No SQL Expr]");
        sb.append("\n");
        sb.append("abbrev");
        sb.append(" = ");
        // Same layout as the id and caption lines; a null abbrev prints NULL and skips the class
        // check.
        dataForColumn = table.getAbbrevColumn().getValueForSqlBindParam(abbrev);
        if(abbrev != null)
        {
            sb.append(abbrev.toString() + " (" + abbrev.getClass().getName() + ")");
            if(!abbrev.getClass().getName().equals(dataForColumn.getClass().getName()))
                sb.append("[BIND AS " + dataForColumn.getClass().getName() + "]");
        } else
        {
            sb.append("NULL");
        }
        if(haveSqlExprData(COLAI_ABBREV))
            sb.append(" [SQL Expr: [" + sqlExprDataToString(COLAI_ABBREV) + "]]");
        else
            sb.append(" [No SQL Expr]");
        // Each column line ends with a newline, including the last.
        sb.append("\n");
        return sb.toString();
    }
}

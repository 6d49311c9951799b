/*
 * Holds one row of a two-column table, attrib_name and attrib_value, and copies those two values
 * to and from JDBC result sets, XML elements, dialog field states and DML bind lists. Each column
 * has a value field and a slot in the inherited haveSqlExprData and sqlExprData arrays, indexed by
 * the COLAI constants. A plain setter clears that column's flag, so getDataForDmlStatement then
 * binds the plain value instead of a custom SQL expression. Every reader and writer keeps the same
 * column order, name first and then value, matching result-set positions 1 and 2.
 */
package app.dal.domain.row;

import app.dal.DataAccessLayer;
import app.dal.domain.BabyData;
import app.dal.table.BabyDataTable;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xaf.sql.DmlStatement;
import com.netspective.sparx.xif.dal.AbstractRow;
import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Row;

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

public class BabyDataRow extends AbstractRow implements BabyData
{
   public static final String COLNAME_ATTRIB_NAME = "attrib_name";
   public static final String COLNAME_ATTRIB_VALUE = "attrib_value";
   public static final String NODENAME_ATTRIB_NAME = "attrib-name";
   public static final String NODENAME_ATTRIB_VALUE = "attrib-value";
   /**
    * Result-set indexes are 1-based, as JDBC requires. The COLAI constants subtract one to index
    * the 0-based expression arrays, so attrib_name maps to position 1 and slot 0, and attrib_value
    * maps to position 2 and slot 1.
    */
   public static final int COLRSI_ATTRIB_NAME = 1;
   public static final int COLRSI_ATTRIB_VALUE = 2;
   public static final int COLAI_ATTRIB_NAME = COLRSI_ATTRIB_NAME - 1;
   public static final int COLAI_ATTRIB_VALUE = COLRSI_ATTRIB_VALUE - 1;
    /**
     * Both fields may be null. Null is kept as is, toString prints it as NULL, and the
     * one-argument getters return a caller default in its place.
     */
    protected String attribName;
    protected String attribValue;

    public BabyDataRow(BabyDataTable table)
    {
        super(table);
    }

    /**
     * Returns the values in column order, name then value, in a new array on each call.
     */
    public Object[] getData()
    {
        return new Object[] {
            attribName, attribValue
        };
    }

    /**
     * Two rows are equal when both column values match by valuesAreEqual. The table, the primary
     * key and any pending SQL expressions are not compared.
     */
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null)
            return false;
        if(!(o instanceof BabyDataRow))
            return false;
        BabyDataRow r = (BabyDataRow)o;
        if(!valuesAreEqual(getAttribName(), r.getAttribName()))
            return false;
        if(!valuesAreEqual(getAttribValue(), r.getAttribValue()))
            return false;
        return true;
    }

    /**
     * Builds the bind list in column order. When a column's expression flag is set, its stored
     * expression goes in as CustomSql text. Otherwise the table's column object converts the field
     * value for binding. Example: after setAttribValueSqlExpr and no later setAttribValue, the
     * second entry is CustomSql and the first is still the converted name.
     */
    public List getDataForDmlStatement(com.netspective.sparx.xif.db.DatabasePolicy dbPolicy)
    {
        List list = new ArrayList();
        BabyDataTable table = (BabyDataTable)getTable();
        list.add(haveSqlExprData[COLAI_ATTRIB_NAME] ? new DmlStatement.CustomSql(sqlExprData[COLAI_ATTRIB_NAME]) : table.getAttribNameColumn().getValueForSqlBindParam(attribName));
        list.add(haveSqlExprData[COLAI_ATTRIB_VALUE] ? new DmlStatement.CustomSql(sqlExprData[COLAI_ATTRIB_VALUE]) : table.getAttribValueColumn().getValueForSqlBindParam(attribValue));
        return list;
    }

    /**
     * Reads by position, so the query must select attrib_name first and attrib_value second. Going
     * through the setters also clears any pending SQL expression on both columns.
     */
    public void populateDataByIndexes(ResultSet resultSet)
        throws SQLException
    {
        setAttribName(resultSet.getString(COLRSI_ATTRIB_NAME));
        setAttribValue(resultSet.getString(COLRSI_ATTRIB_VALUE));
    }

    public void populateDataByNames(ResultSet resultSet, Map columnNames)
        throws SQLException
    {
        // With no map supplied, one is built from the result set by getColumnNamesIndexMap.
        if(columnNames == null)
            columnNames = getColumnNamesIndexMap(resultSet);
        Integer ci = null;
        ci = (Integer)columnNames.get("attrib_name");
        // A column missing from the map leaves its field and expression flag untouched, so a
        // partial select overwrites only the columns it returned.
        if(ci != null)
            setAttribName(resultSet.getString(ci.intValue()));
        ci = (Integer)columnNames.get("attrib_value");
        if(ci != null)
            setAttribValue(resultSet.getString(ci.intValue()));
    }

    /**
     * Accepts both the underscore and the hyphen spelling of each column name as a child element
     * name. If an element repeats, the last one wins, because each match calls the setter again.
     */
    public void populateDataByNames(Element rowElem)
        throws ParseException, DOMException
    {
        BabyDataTable table = (BabyDataTable)getTable();
        NodeList nodeList = rowElem.getChildNodes();
        int numNodes = nodeList.getLength();
        for(int i = 0; i < numNodes; i++)
        {
            Node node = nodeList.item(i);
            // Only element nodes are read. Text and whitespace nodes between elements are skipped.
            if(node.getNodeType() != Node.ELEMENT_NODE)
                continue;
            Element child = (Element)node;
            String columnName = child.getNodeName();
            // Only the first child node is read, so an element with no children yields null. When
            // text is split across several nodes, only the first piece is kept.
            String columnValue = child.getFirstChild() != null ? child.getFirstChild().getNodeValue() : null;
            if("attrib_name".equals(columnName) || "attrib-name".equals(columnName))
            {
                setAttribName(columnValue);
                continue;
            }
            // Any other element name is skipped rather than rejected.
            if(!"attrib_value".equals(columnName) && !"attrib-value".equals(columnName))
                continue;
            setAttribValue(columnValue);
        }

    }

    /**
     * Matches the same four spellings as the element reader, so a caller can test a name here
     * before passing its text to populateDataForXmlNodeName.
     */
    public boolean isValidXmlNodeNameForColumn(String nodeName)
    {
        if("attrib_name".equals(nodeName) || "attrib-name".equals(nodeName))
            return true;
        if("attrib_value".equals(nodeName) || "attrib-value".equals(nodeName))
            return true;
        else
            return false;
    }

    /**
     * Supports text that arrives in pieces. With concatenate set, the new piece is appended to the
     * existing value, so existing "ab" plus "cd" gives "abcd". With no existing value, the piece
     * is used alone. Returns true when the name matched a column; otherwise it returns false and
     * changes nothing.
     */
    public boolean populateDataForXmlNodeName(String nodeName, String nodeValue, boolean concatenateWithExistingValue)
        throws ParseException
    {
        BabyDataTable table = (BabyDataTable)getTable();
        if("attrib_name".equals(nodeName) || "attrib-name".equals(nodeName))
        {
            if(concatenateWithExistingValue)
            {
                String existingValue = getAttribName();
                if(existingValue != null)
                {
                    StringBuffer newValue = new StringBuffer(existingValue);
                    newValue.append(nodeValue);
                    nodeValue = newValue.toString();
                }
            }
            setAttribName(nodeValue);
            return true;
        }
        if("attrib_value".equals(nodeName) || "attrib-value".equals(nodeName))
        {
            if(concatenateWithExistingValue)
            {
                String existingValue = getAttribValue();
                if(existingValue != null)
                {
                    StringBuffer newValue = new StringBuffer(existingValue);
                    newValue.append(nodeValue);
                    nodeValue = newValue.toString();
                }
            }
            setAttribValue(nodeValue);
            return true;
        } else
        {
            return false;
        }
    }

    public boolean isValidXmlNodeNameForChildRow(String nodeName)
    {
        if(!isParentRow())
            return false;
        String tableName = AbstractTable.convertTableNameForMapKey(nodeName);
        DataAccessLayer schema = (DataAccessLayer)getTable().getParentSchema();
        return false;
    }

    public Row createChildRowForXmlNodeName(String nodeName)
    {
        if(!isParentRow())
            return null;
        String tableName = AbstractTable.convertTableNameForMapKey(nodeName);
        DataAccessLayer schema = (DataAccessLayer)getTable().getParentSchema();
        return null;
    }

    /**
     * Mode 0 copies only non-empty field values, so blank or absent fields keep the row's current
     * values. Mode 1 copies every field that exists, even a null or empty one, and skips only
     * fields absent from the dialog. Any other mode changes nothing. Field names are the column
     * names.
     */
    public void populateDataByNames(DialogContext dc, int mode)
    {
        BabyDataTable table = (BabyDataTable)getTable();
        Map columnStates = dc.getFieldStates();
        DialogContext.DialogFieldState dfs = null;
        switch(mode)
        {
        case 0:
            dfs = (DialogContext.DialogFieldState)columnStates.get("attrib_name");
            if(dfs != null && dfs.value != null && dfs.value.length() > 0)
                setAttribName(dfs.value);
            dfs = (DialogContext.DialogFieldState)columnStates.get("attrib_value");
            if(dfs != null && dfs.value != null && dfs.value.length() > 0)
                setAttribValue(dfs.value);
            break;

        case 1:
            // A blank form field clears the column here, because an empty or null value is still
            // passed to the setter.
            dfs = (DialogContext.DialogFieldState)columnStates.get("attrib_name");
            if(dfs != null)
                setAttribName(dfs.value);
            dfs = (DialogContext.DialogFieldState)columnStates.get("attrib_value");
            if(dfs != null)
                setAttribValue(dfs.value);
            break;
        }
    }

    /**
     * Uses the same two modes, but looks each column up under the field name mapped from its
     * column name. It falls back to the column name when the map has no entry. Example: mapping
     * attrib_name to "key" reads the "key" field for the name column and the default attrib_value
     * field for the value column.
     */
    public void populateDataByNames(DialogContext dc, Map columnNameToFieldNameMap, int mode)
    {
        BabyDataTable table = (BabyDataTable)getTable();
        Map columnStates = dc.getFieldStates();
        String fieldNameToUse = null;
        DialogContext.DialogFieldState dfs = null;
        switch(mode)
        {
        case 0:
            fieldNameToUse = (String)columnNameToFieldNameMap.get("attrib_name");
            dfs = (DialogContext.DialogFieldState)columnStates.get(fieldNameToUse != null ? fieldNameToUse : "attrib_name");
            if(dfs != null && dfs.value != null && dfs.value.length() > 0)
                setAttribName(dfs.value);
            fieldNameToUse = (String)columnNameToFieldNameMap.get("attrib_value");
            dfs = (DialogContext.DialogFieldState)columnStates.get(fieldNameToUse != null ? fieldNameToUse : "attrib_value");
            if(dfs != null && dfs.value != null && dfs.value.length() > 0)
                setAttribValue(dfs.value);
            break;

        case 1:
            fieldNameToUse = (String)columnNameToFieldNameMap.get("attrib_name");
            dfs = (DialogContext.DialogFieldState)columnStates.get(fieldNameToUse != null ? fieldNameToUse : "attrib_name");
            if(dfs != null)
                setAttribName(dfs.value);
            fieldNameToUse = (String)columnNameToFieldNameMap.get("attrib_value");
            dfs = (DialogContext.DialogFieldState)columnStates.get(fieldNameToUse != null ? fieldNameToUse : "attrib_value");
            if(dfs != null)
                setAttribValue(dfs.value);
            break;
        }
    }

    /**
     * Defaults to mode 0, which copies only non-empty values.
     */
    public void populateDataByNames(DialogContext dc)
    {
        populateDataByNames(dc, 0);
    }

    public void populateDataByNames(DialogContext dc, Map columnNameToFieldNameMap)
    {
        populateDataByNames(dc, columnNameToFieldNameMap, 0);
    }

    /**
     * Works in the reverse direction: writes both current values, nulls included, into dialog
     * fields named after the columns.
     */
    public void setData(DialogContext dc)
    {
        BabyDataTable table = (BabyDataTable)getTable();
        dc.setValue("attrib_name", getAttribName());
        dc.setValue("attrib_value", getAttribValue());
    }

    /**
     * Uses the same mapping fallback as the mapped populateDataByNames, so values are read from
     * and written to the same field names.
     */
    public void setData(DialogContext dc, Map columnNameToFieldNameMap)
    {
        BabyDataTable table = (BabyDataTable)getTable();
        String fieldNameToUse = null;
        fieldNameToUse = (String)columnNameToFieldNameMap.get("attrib_name");
        dc.setValue(fieldNameToUse != null ? fieldNameToUse : "attrib_name", getAttribName());
        fieldNameToUse = (String)columnNameToFieldNameMap.get("attrib_value");
        dc.setValue(fieldNameToUse != null ? fieldNameToUse : "attrib_value", getAttribValue());
    }

    /**
     * Returns the default only when the field is null; an empty string is returned as is.
     */
    public String getAttribName(String valueIfNull)
    {
        return attribName == null ? valueIfNull : attribName;
    }

    public String getAttribName()
    {
        return attribName;
    }

    /**
     * Clearing the expression flag makes the next DML bind use this value, even if an expression
     * was set earlier.
     */
    public void setAttribName(String value)
    {
        attribName = value;
        haveSqlExprData[COLAI_ATTRIB_NAME] = false;
    }

    /**
     * Delegates to the inherited setCustomSqlExpr with this column's slot. A later setAttribName
     * clears that slot's flag again.
     */
    public void setAttribNameSqlExpr(String expr)
    {
        setCustomSqlExpr(COLAI_ATTRIB_NAME, expr);
    }

    public String getAttribValue(String valueIfNull)
    {
        return attribValue == null ? valueIfNull : attribValue;
    }

    public String getAttribValue()
    {
        return attribValue;
    }

    /**
     * Like setAttribName, this clears the value column's expression flag so the plain value is
     * bound next.
     */
    public void setAttribValue(String value)
    {
        attribValue = value;
        haveSqlExprData[COLAI_ATTRIB_VALUE] = false;
    }

    public void setAttribValueSqlExpr(String expr)
    {
        setCustomSqlExpr(COLAI_ATTRIB_VALUE, expr);
    }

    /**
     * Builds a readable dump with the primary key first, then one line per column. Each line shows
     * the value and its Java class, adds a BIND AS note when the bind value's class differs, and
     * says whether an expression is pending. A null field prints as NULL.
     */
    public String toString()
    {
        BabyDataTable table = (BabyDataTable)getTable();
        String nl = "\n";
        StringBuffer buf = new StringBuffer();
        Object value = null;
        buf.append("Primary Key = ");
        buf.append(getActivePrimaryKeyValue());
        buf.append(nl);
        buf.append("attrib_name");
        buf.append(" = ");
        // The bind conversion is computed here only to compare its class name with the field's own
        // class.
        value = table.getAttribNameColumn().getValueForSqlBindParam(attribName);
        if(attribName != null)
        {
            buf.append(attribName.toString() + " (" + attribName.getClass().getName() + ")");
            if(!attribName.getClass().getName().equals(value.getClass().getName()))
                buf.append("[BIND AS " + value.getClass().getName() + "]");
        } else
        {
            buf.append("NULL");
        }
        if(haveSqlExprData[COLAI_ATTRIB_NAME])
            buf.append(" [SQL Expr: [" + sqlExprData[COLAI_ATTRIB_NAME] + "]]");
        else
            buf.append(" [No SQL Expr]");
        buf.append(nl);
        buf.append("attrib_value");
        buf.append(" = ");
        value = table.getAttribValueColumn().getValueForSqlBindParam(attribValue);
        if(attribValue != null)
        {
            buf.append(attribValue.toString() + " (" + attribValue.getClass().getName() + ")");
            if(!attribValue.getClass().getName().equals(value.getClass().getName()))
                buf.append("[BIND AS " + value.getClass().getName() + "]");
        } else
        {
            buf.append("NULL");
        }
        if(haveSqlExprData[COLAI_ATTRIB_VALUE])
            buf.append(" [SQL Expr: [" + sqlExprData[COLAI_ATTRIB_VALUE] + "]]");
        else
            buf.append(" [No SQL Expr]");
        buf.append(nl);
        return buf.toString();
    }
}

/*
 * Carries one record of the status table and moves its six column values between JDBC result sets,
 * XML elements, dialog form fields and DML bind lists. Each column lives in its own nullable
 * field, and the inherited haveSqlExprData and sqlExprData slots let any column carry a raw SQL
 * expression in place of a bound value. Every plain setter clears that column's slot flag, so
 * whichever of setX or setXSqlExpr ran last decides what DML sends. Column order is fixed by the
 * COLRSI constants (one-based, for result sets) and the COLAI constants (zero-based, for arrays),
 * and getData and getDataForDmlStatement both emit values in that order. Parsing and formatting of
 * the numeric columns is delegated to the column objects of the owning StatusTable.
 */
package app.dal.domain.row;

import app.dal.DataAccessLayer;
import app.dal.domain.Status;
import app.dal.table.LookupResultTypeTable;
import app.dal.table.StatusTable;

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

/**
 * Row implementation for "status" table.
 */
public class StatusRow extends AbstractRow implements Status
{
    /**
     * Names used in SQL and as default dialog field keys; the XML methods also accept them as
     * element names, next to the NODENAME spellings.
     */
    public static final String COLNAME_ID = "id";
    public static final String COLNAME_CAPTION = "caption";
    public static final String COLNAME_ABBREV = "abbrev";
    public static final String COLNAME_GROUP_NAME = "group_name";
    public static final String COLNAME_SORT_SEQ = "sort_seq";
    public static final String COLNAME_RESULT = "result";

    /**
     * XML element names; only group_name and sort_seq differ from their column names (hyphen
     * versus underscore), and every XML method matches both spellings.
     */
    public static final String NODENAME_ID = "id";
    public static final String NODENAME_CAPTION = "caption";
    public static final String NODENAME_ABBREV = "abbrev";
    public static final String NODENAME_GROUP_NAME = "group-name";
    public static final String NODENAME_SORT_SEQ = "sort-seq";
    public static final String NODENAME_RESULT = "result";

    /**
     * One-based result set positions read by populateDataByIndexes; they only hold when the query
     * selects the columns in exactly this order, for example sort_seq fifth and result sixth.
     */
    public static final int COLRSI_ID = 1;
    public static final int COLRSI_CAPTION = 2;
    public static final int COLRSI_ABBREV = 3;
    public static final int COLRSI_GROUP_NAME = 4;
    public static final int COLRSI_SORT_SEQ = 5;
    public static final int COLRSI_RESULT = 6;

    /**
     * Zero-based positions used for getData, the haveSqlExprData and sqlExprData slots, and
     * setCustomSqlExpr, in the setters and in getDataForDmlStatement.
     */
    public static final int COLAI_ID = 0;
    public static final int COLAI_CAPTION = 1;
    public static final int COLAI_ABBREV = 2;
    public static final int COLAI_GROUP_NAME = 3;
    public static final int COLAI_SORT_SEQ = 4;
    public static final int COLAI_RESULT = 5;

    /**
     * Boxed so that null can stand for SQL NULL; the JDBC loaders store null whenever wasNull
     * reports it.
     */
    protected Integer id;
    protected String caption;
    protected String abbrev;
    protected String groupName;
    protected Integer sortSeq;
    /**
     * Holds the numeric id of a LookupResultTypeTable enumerated item, which getResultEnum and
     * setResult(EnumeratedItem) convert to and from.
     */
    protected Integer result;

    /**
     * Every method that casts getTable() to StatusTable relies on the table passed here.
     */
    public StatusRow(final StatusTable table)
    {
        super(table);
    }

    /**
     * The key is the id column alone, so toString's header and any key-based lookup see only
     * getId().
     */
    public Object getActivePrimaryKeyValue()
    {
        return getId();
    }

    public Object[] getData()
    {
        // Index i of this array is the column with COLAI value i, so getData()[COLAI_SORT_SEQ] is
        // sortSeq.
        return new Object[]{id, caption, abbrev, groupName, sortSeq, result};
    }

    /**
     * Compares the six column values pairwise through valuesAreEqual and stops at the first
     * mismatch. The SQL expression slots are not compared, so two rows with equal values but
     * different custom expressions count as equal.
     */
    public boolean equals(final Object other)
    {
        // Identity shortcut avoids the six comparisons when a row is compared with itself.
        if(this == other) return true;
        if(other == null) return false;
        if(!(other instanceof StatusRow)) return false;
        final StatusRow rowData = (StatusRow) other;
        if(!valuesAreEqual(getId(), rowData.getId())) return false;
        if(!valuesAreEqual(getCaption(), rowData.getCaption())) return false;
        if(!valuesAreEqual(getAbbrev(), rowData.getAbbrev())) return false;
        if(!valuesAreEqual(getGroupName(), rowData.getGroupName())) return false;
        if(!valuesAreEqual(getSortSeq(), rowData.getSortSeq())) return false;
        if(!valuesAreEqual(getResult(), rowData.getResult())) return false;

        return true;
    }

    /**
     * Produces one entry per column in COLAI order. An entry is a CustomSql wrapping the column's
     * expression when its slot flag is set; otherwise it is the column object's bind conversion of
     * the field. For example, after setCaptionSqlExpr("upper(x)") entry 1 is a CustomSql, while
     * entries 0 and 2 to 5 are bound values.
     */
    public List getDataForDmlStatement(com.netspective.sparx.xif.db.DatabasePolicy dbPolicy)
    {
        final List result = new ArrayList();
        final StatusTable table = (StatusTable) getTable();
        result.add(haveSqlExprData[COLAI_ID] ? new DmlStatement.CustomSql(sqlExprData[COLAI_ID]) : table.getIdColumn().getValueForSqlBindParam(id));
        result.add(haveSqlExprData[COLAI_CAPTION] ? new DmlStatement.CustomSql(sqlExprData[COLAI_CAPTION]) : table.getCaptionColumn().getValueForSqlBindParam(caption));
        result.add(haveSqlExprData[COLAI_ABBREV] ? new DmlStatement.CustomSql(sqlExprData[COLAI_ABBREV]) : table.getAbbrevColumn().getValueForSqlBindParam(abbrev));
        result.add(haveSqlExprData[COLAI_GROUP_NAME] ? new DmlStatement.CustomSql(sqlExprData[COLAI_GROUP_NAME]) : table.getGroupNameColumn().getValueForSqlBindParam(groupName));
        result.add(haveSqlExprData[COLAI_SORT_SEQ] ? new DmlStatement.CustomSql(sqlExprData[COLAI_SORT_SEQ]) : table.getSortSeqColumn().getValueForSqlBindParam(sortSeq));
        // this. is required because the local list named result hides the result field here.
        result.add(haveSqlExprData[COLAI_RESULT] ? new DmlStatement.CustomSql(sqlExprData[COLAI_RESULT]) : table.getResultColumn().getValueForSqlBindParam(this.result));
        return result;

    }

    public void populateDataByIndexes(final ResultSet rs) throws SQLException
    {
        // getInt yields 0 for SQL NULL, so the boxed value is built first and wasNull is checked
        // right after this column's read, before any other column is read; reversing or
        // interleaving those steps would turn NULL into 0 or test the wrong column.
        final Integer idValue = new Integer(rs.getInt(COLRSI_ID));
        setId(rs.wasNull() ? null : idValue);
        // getString already returns null for SQL NULL, so the text columns need no wasNull check.
        setCaption(rs.getString(COLRSI_CAPTION));
        setAbbrev(rs.getString(COLRSI_ABBREV));
        setGroupName(rs.getString(COLRSI_GROUP_NAME));
        final Integer sortSeqValue = new Integer(rs.getInt(COLRSI_SORT_SEQ));
        setSortSeq(rs.wasNull() ? null : sortSeqValue);
        final Integer resultValue = new Integer(rs.getInt(COLRSI_RESULT));
        setResult(rs.wasNull() ? null : resultValue);
    }

    /**
     * Resolves each column's position by name, so the select order does not matter. Columns
     * missing from the map are skipped and keep their current values, which means a partial select
     * only overwrites the columns it contains.
     */
    public void populateDataByNames(final ResultSet rs, Map colIndexesMap) throws SQLException
    {
        Integer i;
        if(colIndexesMap == null)
        {
            // Built from the result set when the caller passes null; passing a prepared map lets a
            // caller reuse one lookup across many rows of the same result set.
            colIndexesMap = getColumnNamesIndexMap(rs);
        }

        i = (Integer) colIndexesMap.get(COLNAME_ID);
        if(i != null)
        {
            final Integer value = new Integer(rs.getInt(i.intValue()));
            setId(rs.wasNull() ? null : value);
        }
        i = (Integer) colIndexesMap.get(COLNAME_CAPTION);
        if(i != null) setCaption(rs.getString(i.intValue()));
        i = (Integer) colIndexesMap.get(COLNAME_ABBREV);
        if(i != null) setAbbrev(rs.getString(i.intValue()));
        i = (Integer) colIndexesMap.get(COLNAME_GROUP_NAME);
        if(i != null) setGroupName(rs.getString(i.intValue()));
        i = (Integer) colIndexesMap.get(COLNAME_SORT_SEQ);
        if(i != null)
        {
            final Integer value = new Integer(rs.getInt(i.intValue()));
            setSortSeq(rs.wasNull() ? null : value);
        }
        i = (Integer) colIndexesMap.get(COLNAME_RESULT);
        if(i != null)
        {
            final Integer value = new Integer(rs.getInt(i.intValue()));
            setResult(rs.wasNull() ? null : value);
        }
    }

    /**
     * Walks only the direct children of element and skips text, comment and other non-element
     * nodes. Unknown element names are ignored, and when a name appears twice the later element
     * overwrites the earlier one.
     */
    public void populateDataByNames(final Element element) throws ParseException, DOMException
    {
        final StatusTable table = (StatusTable) getTable();
        final NodeList nodes = element.getChildNodes();
        final int numNodes = nodes.getLength();

        for(int n = 0; n < numNodes; n++)
        {
            Node node = nodes.item(n);
            if(node.getNodeType() == Node.ELEMENT_NODE)
            {
                Element e = (Element) node;
                String nodeName = e.getNodeName();
                // Only the first child node's value is used: <caption>Open</caption> gives "Open",
                // while an empty <caption/> gives null.
                String nodeValue = e.getFirstChild() != null ? e.getFirstChild().getNodeValue() : null;

                if(StatusRow.NODENAME_ID.equals(nodeName) || StatusRow.COLNAME_ID.equals(nodeName))
                {
                    setId(table.getIdColumn().parse(nodeValue));
                    continue;
                }
                if(StatusRow.NODENAME_CAPTION.equals(nodeName) || StatusRow.COLNAME_CAPTION.equals(nodeName))
                {
                    setCaption(nodeValue);
                    continue;
                }
                if(StatusRow.NODENAME_ABBREV.equals(nodeName) || StatusRow.COLNAME_ABBREV.equals(nodeName))
                {
                    setAbbrev(nodeValue);
                    continue;
                }
                if(StatusRow.NODENAME_GROUP_NAME.equals(nodeName) || StatusRow.COLNAME_GROUP_NAME.equals(nodeName))
                {
                    setGroupName(nodeValue);
                    continue;
                }
                if(StatusRow.NODENAME_SORT_SEQ.equals(nodeName) || StatusRow.COLNAME_SORT_SEQ.equals(nodeName))
                {
                    setSortSeq(table.getSortSeqColumn().parse(nodeValue));
                    continue;
                }
                if(StatusRow.NODENAME_RESULT.equals(nodeName) || StatusRow.COLNAME_RESULT.equals(nodeName))
                {
                    setResult(table.getResultColumn().parse(nodeValue));
                    continue;
                }
            }
        }
    }

    /**
     * True when the name matches either spelling of any of the six columns; for example "sort-seq"
     * and "sort_seq" both give true, while "sortSeq" gives false.
     */
    public boolean isValidXmlNodeNameForColumn(final String nodeName)
    {
        boolean result = false;

        if(StatusRow.NODENAME_ID.equals(nodeName) || StatusRow.COLNAME_ID.equals(nodeName))
        {
            result = true;
        }
        else if(StatusRow.NODENAME_CAPTION.equals(nodeName) || StatusRow.COLNAME_CAPTION.equals(nodeName))
        {
            result = true;
        }
        else if(StatusRow.NODENAME_ABBREV.equals(nodeName) || StatusRow.COLNAME_ABBREV.equals(nodeName))
        {
            result = true;
        }
        else if(StatusRow.NODENAME_GROUP_NAME.equals(nodeName) || StatusRow.COLNAME_GROUP_NAME.equals(nodeName))
        {
            result = true;
        }
        else if(StatusRow.NODENAME_SORT_SEQ.equals(nodeName) || StatusRow.COLNAME_SORT_SEQ.equals(nodeName))
        {
            result = true;
        }
        else if(StatusRow.NODENAME_RESULT.equals(nodeName) || StatusRow.COLNAME_RESULT.equals(nodeName))
        {
            result = true;
        }

        return result;
    }

    /**
     * Applies a single named value and returns true, or returns false for an unknown name without
     * touching the row. When concatPrevNodeValue is true and the text column already holds a
     * non-null value, the new text is appended, so "Ope" followed by "n" leaves caption as "Open".
     * The three numeric columns ignore that flag and always parse only the new value.
     */
    public boolean populateDataForXmlNodeName(final String nodeName, String nodeValue, boolean concatPrevNodeValue) throws ParseException
    {
        String prevStrValue;
        final StatusTable table = (StatusTable) getTable();

        if(StatusRow.NODENAME_ID.equals(nodeName) || StatusRow.COLNAME_ID.equals(nodeName))
        {
            setId(table.getIdColumn().parse(nodeValue));
        }
        else if(StatusRow.NODENAME_CAPTION.equals(nodeName) || StatusRow.COLNAME_CAPTION.equals(nodeName))
        {
            // A null previous value is not concatenated, so the first chunk is stored as is and no
            // "null" prefix appears.
            if(concatPrevNodeValue && (prevStrValue = getCaption()) != null) nodeValue = prevStrValue + nodeValue;
            setCaption(nodeValue);
        }
        else if(StatusRow.NODENAME_ABBREV.equals(nodeName) || StatusRow.COLNAME_ABBREV.equals(nodeName))
        {
            if(concatPrevNodeValue && (prevStrValue = getAbbrev()) != null) nodeValue = prevStrValue + nodeValue;
            setAbbrev(nodeValue);
        }
        else if(StatusRow.NODENAME_GROUP_NAME.equals(nodeName) || StatusRow.COLNAME_GROUP_NAME.equals(nodeName))
        {
            if(concatPrevNodeValue && (prevStrValue = getGroupName()) != null) nodeValue = prevStrValue + nodeValue;
            setGroupName(nodeValue);
        }
        else if(StatusRow.NODENAME_SORT_SEQ.equals(nodeName) || StatusRow.COLNAME_SORT_SEQ.equals(nodeName))
        {
            setSortSeq(table.getSortSeqColumn().parse(nodeValue));
        }
        else if(StatusRow.NODENAME_RESULT.equals(nodeName) || StatusRow.COLNAME_RESULT.equals(nodeName))
        {
            setResult(table.getResultColumn().parse(nodeValue));
        }
        else
        {
            return false;
        }
        return true;
    }

    public boolean isValidXmlNodeNameForChildRow(final String nodeName)
    {
        if(!isParentRow()) return false;

        boolean result = false;
        final String nodeMapKey = AbstractTable.convertTableNameForMapKey(nodeName);
        final DataAccessLayer schema = (DataAccessLayer) getTable().getParentSchema();

        return result;
    }

    public Row createChildRowForXmlNodeName(final String nodeName)
    {
        if(!isParentRow()) return null;

        final String nodeMapKey = AbstractTable.convertTableNameForMapKey(nodeName);
        final DataAccessLayer schema = (DataAccessLayer) getTable().getParentSchema();

        Row result = null;

        return result;
    }

    /**
     * Copies dialog field states into the row, looking each field up under its column name.
     * Numeric columns pass through the column objects' parse, while text columns take the field
     * value directly.
     */
    public void populateDataByNames(final DialogContext dc, final int mode)
    {
        final StatusTable table = (StatusTable) getTable();
        final Map dialogFieldStatesMap = dc.getFieldStates();
        DialogContext.DialogFieldState dfs = null;

        // Any mode value other than 0 or 1 leaves the row unchanged.
        switch(mode)
        {
            // only non-empty field values are applied
            case 0:
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_ID);
                // In this mode a field that is missing, null or "" leaves the row's current value
                // in place, so a blank form field never clears a value.
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setId(table.getIdColumn().parse(dfs.value));
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_CAPTION);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setCaption(dfs.value);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_ABBREV);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setAbbrev(dfs.value);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_GROUP_NAME);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setGroupName(dfs.value);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_SORT_SEQ);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setSortSeq(table.getSortSeqColumn().parse(dfs.value));
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_RESULT);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setResult(table.getResultColumn().parse(dfs.value));

                break;

            // every present field is applied, empty values become null
            case 1:
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_ID);
                // Numeric columns turn a null or empty field value into null instead of parsing
                // it.
                if(dfs != null) setId(dfs.value != null && dfs.value.length() > 0 ? table.getIdColumn().parse(dfs.value) : null);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_CAPTION);
                // Text columns store dfs.value exactly as given, so an empty field stores "" here
                // rather than null; only the three numeric columns map empty text to null.
                if(dfs != null) setCaption(dfs.value);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_ABBREV);
                if(dfs != null) setAbbrev(dfs.value);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_GROUP_NAME);
                if(dfs != null) setGroupName(dfs.value);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_SORT_SEQ);
                if(dfs != null) setSortSeq(dfs.value != null && dfs.value.length() > 0 ? table.getSortSeqColumn().parse(dfs.value) : null);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(COLNAME_RESULT);
                if(dfs != null) setResult(dfs.value != null && dfs.value.length() > 0 ? table.getResultColumn().parse(dfs.value) : null);

                break;
        }
    }

    /**
     * Works like the two-argument form, except that each column's dialog field name is first
     * looked up in columnDialogFieldNamesMap. For example, a map of {"caption" ->
     * "status_caption"} reads caption from field status_caption and every other column from its
     * own column name. The map must not be null, since get is called on it directly.
     */
    public void populateDataByNames(final DialogContext dc, final Map columnDialogFieldNamesMap, final int mode)
    {
        final StatusTable table = (StatusTable) getTable();
        final Map dialogFieldStatesMap = dc.getFieldStates();
        String dialogFieldName = null;
        DialogContext.DialogFieldState dfs = null;

        switch(mode)
        {
            // only non-empty field values are applied
            case 0:
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_ID);
                // A column with no entry in the map falls back to its column name as the field
                // key.
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_ID);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setId(table.getIdColumn().parse(dfs.value));
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_CAPTION);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_CAPTION);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setCaption(dfs.value);
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_ABBREV);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_ABBREV);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setAbbrev(dfs.value);
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_GROUP_NAME);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_GROUP_NAME);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setGroupName(dfs.value);
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_SORT_SEQ);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_SORT_SEQ);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setSortSeq(table.getSortSeqColumn().parse(dfs.value));
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_RESULT);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_RESULT);
                if(dfs != null && dfs.value != null && dfs.value.length() > 0) setResult(table.getResultColumn().parse(dfs.value));

                break;

            // every present field is applied, empty values become null
            case 1:
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_ID);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_ID);
                // Same null handling as the unmapped mode 1: numeric columns become null on empty
                // input, while text columns below keep "" as given.
                if(dfs != null) setId(dfs.value != null && dfs.value.length() > 0 ? table.getIdColumn().parse(dfs.value) : null);
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_CAPTION);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_CAPTION);
                if(dfs != null) setCaption(dfs.value);
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_ABBREV);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_ABBREV);
                if(dfs != null) setAbbrev(dfs.value);
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_GROUP_NAME);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_GROUP_NAME);
                if(dfs != null) setGroupName(dfs.value);
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_SORT_SEQ);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_SORT_SEQ);
                if(dfs != null) setSortSeq(dfs.value != null && dfs.value.length() > 0 ? table.getSortSeqColumn().parse(dfs.value) : null);
                dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_RESULT);
                dfs = (DialogContext.DialogFieldState) dialogFieldStatesMap.get(dialogFieldName != null ? dialogFieldName : COLNAME_RESULT);
                if(dfs != null) setResult(dfs.value != null && dfs.value.length() > 0 ? table.getResultColumn().parse(dfs.value) : null);

                break;
        }
    }

    /**
     * Uses mode 0, so only non-empty fields overwrite the row.
     */
    public void populateDataByNames(final DialogContext dc)
    {
        populateDataByNames(dc, 0);
    }

    /**
     * Uses mode 0 with the given field name mapping.
     */
    public void populateDataByNames(final DialogContext dc, final Map columnDialogFieldNamesMap)
    {
        populateDataByNames(dc, columnDialogFieldNamesMap, 0);
    }

    /**
     * Reverse of populateDataByNames(dc): writes each column into the dialog under its column
     * name. Numeric values are rendered through the column objects' format with the dialog
     * context, and text values are written unchanged.
     */
    public void setData(final DialogContext dc)
    {
        final StatusTable table = (StatusTable) getTable();

        dc.setValue(COLNAME_ID, table.getIdColumn().format(dc, getId()));
        dc.setValue(COLNAME_CAPTION, getCaption());
        dc.setValue(COLNAME_ABBREV, getAbbrev());
        dc.setValue(COLNAME_GROUP_NAME, getGroupName());
        dc.setValue(COLNAME_SORT_SEQ, table.getSortSeqColumn().format(dc, getSortSeq()));
        dc.setValue(COLNAME_RESULT, table.getResultColumn().format(dc, getResult()));
    }

    /**
     * Same as setData(dc), but each target field name comes from columnDialogFieldNamesMap,
     * falling back to the column name; the map must be non-null.
     */
    public void setData(final DialogContext dc, final Map columnDialogFieldNamesMap)
    {
        final StatusTable table = (StatusTable) getTable();

        String dialogFieldName = null;
        dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_ID);
        dc.setValue(dialogFieldName != null ? dialogFieldName : COLNAME_ID, table.getIdColumn().format(dc, getId()));
        dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_CAPTION);
        dc.setValue(dialogFieldName != null ? dialogFieldName : COLNAME_CAPTION, getCaption());
        dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_ABBREV);
        dc.setValue(dialogFieldName != null ? dialogFieldName : COLNAME_ABBREV, getAbbrev());
        dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_GROUP_NAME);
        dc.setValue(dialogFieldName != null ? dialogFieldName : COLNAME_GROUP_NAME, getGroupName());
        dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_SORT_SEQ);
        dc.setValue(dialogFieldName != null ? dialogFieldName : COLNAME_SORT_SEQ, table.getSortSeqColumn().format(dc, getSortSeq()));
        dialogFieldName = (String) columnDialogFieldNamesMap.get(COLNAME_RESULT);
        dc.setValue(dialogFieldName != null ? dialogFieldName : COLNAME_RESULT, table.getResultColumn().format(dc, getResult()));
    }

    /**
     * Returns defaultValue when id is null, so callers never need a null check.
     */
    public int getIdInt(int defaultValue)
    {
        return id != null ? id.intValue() : defaultValue;
    }

    public int getIdInt()
    {
        // Unboxes directly, so a null id throws NullPointerException; use getIdInt(int) when the
        // id may be unset.
        return id.intValue();
    }

    /**
     * Boxes the value and delegates, so the slot flag is cleared in one place.
     */
    public void setId(int value)
    {
        this.setId(new Integer(value));
    }

    public Integer getId(final Integer defaultValue)
    {
        return id != null ? id : defaultValue;
    }

    public Integer getId()
    {
        return id;
    }

    /**
     * Clearing the slot flag makes this plain value supersede any expression set earlier through
     * setIdSqlExpr in getDataForDmlStatement.
     */
    public void setId(final Integer value)
    {
        id = value;
        haveSqlExprData[COLAI_ID] = false;
    }

    /**
     * After this call, DML uses the expression instead of the id value
     * until setId is called again.
     */
    public void setIdSqlExpr(final String expr)
    {
        super.setCustomSqlExpr(COLAI_ID, expr);
    }

    public String getCaption(final String defaultValue)
    {
        return caption != null ? caption : defaultValue;
    }

    public String getCaption()
    {
        return caption;
    }

    public void setCaption(final String value)
    {
        caption = value;
        haveSqlExprData[COLAI_CAPTION] = false;
    }

    /**
     * Same slot mechanism as setIdSqlExpr; this method leaves the caption field itself unchanged,
     * so getCaption still returns the old value.
     */
    public void setCaptionSqlExpr(final String expr)
    {
        super.setCustomSqlExpr(COLAI_CAPTION, expr);
    }

    public String getAbbrev(final String defaultValue)
    {
        return abbrev != null ? abbrev : defaultValue;
    }

    public String getAbbrev()
    {
        return abbrev;
    }

    public void setAbbrev(final String value)
    {
        abbrev = value;
        haveSqlExprData[COLAI_ABBREV] = false;
    }

    public void setAbbrevSqlExpr(final String expr)
    {
        super.setCustomSqlExpr(COLAI_ABBREV, expr);
    }

    public String getGroupName(final String defaultValue)
    {
        return groupName != null ? groupName : defaultValue;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(final String value)
    {
        groupName = value;
        haveSqlExprData[COLAI_GROUP_NAME] = false;
    }

    public void setGroupNameSqlExpr(final String expr)
    {
        super.setCustomSqlExpr(COLAI_GROUP_NAME, expr);
    }

    public int getSortSeqInt(int defaultValue)
    {
        return sortSeq != null ? sortSeq.intValue() : defaultValue;
    }

    public int getSortSeqInt()
    {
        // Throws NullPointerException when sortSeq is null; getSortSeqInt(int) supplies a fallback
        // instead.
        return sortSeq.intValue();
    }

    public void setSortSeq(int value)
    {
        this.setSortSeq(new Integer(value));
    }

    public Integer getSortSeq(final Integer defaultValue)
    {
        return sortSeq != null ? sortSeq : defaultValue;
    }

    public Integer getSortSeq()
    {
        return sortSeq;
    }

    /**
     * Clears the sort_seq slot flag so that DML binds this value rather than an expression.
     */
    public void setSortSeq(final Integer value)
    {
        sortSeq = value;
        haveSqlExprData[COLAI_SORT_SEQ] = false;
    }

    public void setSortSeqSqlExpr(final String expr)
    {
        super.setCustomSqlExpr(COLAI_SORT_SEQ, expr);
    }

    public int getResultInt(int defaultValue)
    {
        return result != null ? result.intValue() : defaultValue;
    }

    public int getResultInt()
    {
        // Throws NullPointerException when result is null; getResultInt(int) supplies a fallback.
        return result.intValue();
    }

    public void setResult(int value)
    {
        this.setResult(new Integer(value));
    }

    public Integer getResult(final Integer defaultValue)
    {
        return result != null ? result : defaultValue;
    }

    public Integer getResult()
    {
        return result;
    }

    /**
     * Every setResult overload ends here, so each one clears the result column's expression slot.
     */
    public void setResult(final Integer value)
    {
        result = value;
        haveSqlExprData[COLAI_RESULT] = false;
    }

    public void setResultSqlExpr(final String expr)
    {
        super.setCustomSqlExpr(COLAI_RESULT, expr);
    }

    /**
     * Converts the stored numeric id into its enumerated item through getItemById.
     */
    public LookupResultTypeTable.EnumeratedItem getResultEnum()
    {
        return LookupResultTypeTable.EnumeratedItem.getItemById(getResult());
    }

    public void setResult(LookupResultTypeTable.EnumeratedItem value)
    {
        // A null item stores a null result; otherwise the item's integer id is stored, so an item
        // whose id is 3 leaves getResult() equal to 3.
        this.setResult(value != null ? value.getIdAsInteger() : null);
    }

    /**
     * Builds a multi-line diagnostic dump: a header with the primary key, then one line per column
     * in COLAI order. Each line shows the value with its Java class, a [BIND AS ...] suffix when
     * the column object binds it as a different class, and the state of the column's SQL
     * expression slot.
     */
    public String toString()
    {
        final StatusTable table = (StatusTable) getTable();
        Object value = null;

        StringBuffer sb = new StringBuffer();

        sb.append("Primary Key = ");
        sb.append(getActivePrimaryKeyValue());
        sb.append("\n");

        sb.append(COLNAME_ID);
        sb.append(" = ");
        // The bind form is computed even for null fields, but it is only inspected inside the
        // non-null branch below.
        value = table.getIdColumn().getValueForSqlBindParam(id);
        if(id != null)
        {
            sb.append(id.toString() + " (" + id.getClass().getName() + ")");
            // The suffix appears only when the bound class differs from the field's class; an
            // Integer bound as an Integer prints no suffix.
            if(!id.getClass().getName().equals(value.getClass().getName()))
                sb.append("[BIND AS " + value.getClass().getName() + "]");
        }
        else
        {
            sb.append("NULL");
        }
        // The expression is printed independently of the value, so a column can show both a value
        // and an expression, and in that case DML sends the expression.
        if(haveSqlExprData[COLAI_ID])
            sb.append(" [SQL Expr: [" + sqlExprData[COLAI_ID] + "]]");
        else
            sb.append(" [No SQL Expr]");
        sb.append("\n");

        sb.append(COLNAME_CAPTION);
        sb.append(" = ");
        // The same per-column pattern repeats for caption and the remaining columns.
        value = table.getCaptionColumn().getValueForSqlBindParam(caption);
        if(caption != null)
        {
            sb.append(caption.toString() + " (" + caption.getClass().getName() + ")");
            if(!caption.getClass().getName().equals(value.getClass().getName()))
                sb.append("[BIND AS " + value.getClass().getName() + "]");
        }
        else
        {
            sb.append("NULL");
        }
        if(haveSqlExprData[COLAI_CAPTION])
            sb.append(" [SQL Expr: [" + sqlExprData[COLAI_CAPTION] + "]]");
        else
            sb.append(" [No SQL Expr]");
        sb.append("\n");

        sb.append(COLNAME_ABBREV);
        sb.append(" = ");
        value = table.getAbbrevColumn().getValueForSqlBindParam(abbrev);
        if(abbrev != null)
        {
            sb.append(abbrev.toString() + " (" + abbrev.getClass().getName() + ")");
            if(!abbrev.getClass().getName().equals(value.getClass().getName()))
                sb.append("[BIND AS " + value.getClass().getName() + "]");
        }
        else
        {
            sb.append("NULL");
        }
        if(haveSqlExprData[COLAI_ABBREV])
            sb.append(" [SQL Expr: [" + sqlExprData[COLAI_ABBREV] + "]]");
        else
            sb.append(" [No SQL Expr]");
        sb.append("\n");

        sb.append(COLNAME_GROUP_NAME);
        sb.append(" = ");
        value = table.getGroupNameColumn().getValueForSqlBindParam(groupName);
        if(groupName != null)
        {
            sb.append(groupName.toString() + " (" + groupName.getClass().getName() + ")");
            if(!groupName.getClass().getName().equals(value.getClass().getName()))
                sb.append("[BIND AS " + value.getClass().getName() + "]");
        }
        else
        {
            sb.append("NULL");
        }
        if(haveSqlExprData[COLAI_GROUP_NAME])
            sb.append(" [SQL Expr: [" + sqlExprData[COLAI_GROUP_NAME] + "]]");
        else
            sb.append(" [No SQL Expr]");
        sb.append("\n");

        sb.append(COLNAME_SORT_SEQ);
        sb.append(" = ");
        value = table.getSortSeqColumn().getValueForSqlBindParam(sortSeq);
        if(sortSeq != null)
        {
            sb.append(sortSeq.toString() + " (" + sortSeq.getClass().getName() + ")");
            if(!sortSeq.getClass().getName().equals(value.getClass().getName()))
                sb.append("[BIND AS " + value.getClass().getName() + "]");
        }
        else
        {
            sb.append("NULL");
        }
        if(haveSqlExprData[COLAI_SORT_SEQ])
            sb.append(" [SQL Expr: [" + sqlExprData[COLAI_SORT_SEQ] + "]]");
        else
            sb.append(" [No SQL Expr]");
        sb.append("\n");

        sb.append(COLNAME_RESULT);
        sb.append(" = ");
        // The bind conversion reads the result field, not a local variable, because no local list
        // shadows it in this method.
        value = table.getResultColumn().getValueForSqlBindParam(result);
        if(result != null)
        {
            sb.append(result.toString() + " (" + result.getClass().getName() + ")");
            if(!result.getClass().getName().equals(value.getClass().getName()))
                sb.append("[BIND AS " + value.getClass().getName() + "]");
        }
        else
        {
            sb.append("NULL");
        }
        if(haveSqlExprData[COLAI_RESULT])
            sb.append(" [SQL Expr: [" + sqlExprData[COLAI_RESULT] + "]]");
        else
            sb.append(" [No SQL Expr]");
        sb.append("\n");

        // Every line, including the last column's, ends with a newline.
        return sb.toString();
    }
}

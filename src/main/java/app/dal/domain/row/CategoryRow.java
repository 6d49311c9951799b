/*
 * Converts one category row between four forms: JDBC result sets, XML elements, dialog field
 * states, and the value lists used to build insert and update statements. The six column values
 * live in nullable fields. Each column has a SQL name, an XML element name, a 1-based result-set
 * position and a 0-based array position. The array position indexes the superclass's
 * SQL-expression flags and values. Integer columns are parsed and formatted through the column
 * objects of the owning CategoryTable, while string columns are copied as they are. Every typed
 * setter clears its column's expression flag, so the row either binds a plain value or emits a
 * stored SQL expression, whichever was set last.
 */
package app.dal.domain.row;

import app.dal.DataAccessLayer;
import app.dal.domain.Category;
import app.dal.table.CategoryTable;
import app.dal.table.LookupResultTypeTable;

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
 * The COLNAME constants serve three roles: they are the SQL column names looked up in result sets,
 * they are accepted as XML element names alongside the NODENAME spellings, and they are the
 * default dialog field names used by the populate and setData methods.
 */
public class CategoryRow extends AbstractRow implements Category
{

	// Constants
	public static final String COLNAME_ID = "id";
	public static final String COLNAME_CAPTION = "caption";
	public static final String COLNAME_ABBREV = "abbrev";
	public static final String COLNAME_GROUP_NAME = "group_name";
	public static final String COLNAME_SORT_SEQ = "sort_seq";
	public static final String COLNAME_RESULT = "result";

	/**
	 * XML element names that differ from the column names, namely group-name and sort-seq, are
	 * hyphenated. Every XML reader below accepts both spellings, and result simply reuses its
	 * column name.
	 */
	public static final String NODENAME_ID = "id";
	public static final String NODENAME_CAPTION = "caption";
	public static final String NODENAME_ABBREV = "abbrev";
	public static final String NODENAME_GROUP_NAME = "group-name";
	public static final String NODENAME_SORT_SEQ = "sort-seq";
	public static final String NODENAME_RESULT = COLNAME_RESULT;

	/**
	 * These are 1-based JDBC column positions. populateDataByIndexes relies on the select list
	 * having exactly this order: id, caption, abbrev, group_name, sort_seq, result.
	 */
	public static final int COLRSI_ID = 1;
	public static final int COLRSI_CAPTION = 2;
	public static final int COLRSI_ABBREV = 3;
	public static final int COLRSI_GROUP_NAME = 4;
	public static final int COLRSI_SORT_SEQ = 5;
	public static final int COLRSI_RESULT = 6;

	/**
	 * Zero-based positions are derived from the result-set positions; for example, COLRSI_SORT_SEQ
	 * 5 gives COLAI_SORT_SEQ 4. They index haveSqlExprData and sqlExprData, and they match the
	 * element order of getData and getDataForDmlStatement.
	 */
	public static final int COLAI_ID = COLRSI_ID - 1;
	public static final int COLAI_CAPTION = COLRSI_CAPTION - 1;
	public static final int COLAI_ABBREV = COLRSI_ABBREV - 1;
	public static final int COLAI_GROUP_NAME = COLRSI_GROUP_NAME - 1;
	public static final int COLAI_SORT_SEQ = COLRSI_SORT_SEQ - 1;
	public static final int COLAI_RESULT = COLRSI_RESULT - 1;

	// Instance data
	protected Integer id;
	/**
	 * Together with id, these fields hold the column values. Null means SQL NULL or a value never
	 * set. The integer columns are boxed so that null can be stored.
	 */
	protected String caption;
	protected String abbrev;
	protected String groupName;
	protected Integer sortSeq;
	protected Integer result;

	public CategoryRow(CategoryTable table)
	{
		// Later methods cast getTable() back to CategoryTable, which works because this
		// constructor only accepts that type.
		super(table);
	}

	/**
	 * id is the primary key and is returned as is, so a row whose id was never set yields null.
	 */
	public Object getActivePrimaryKeyValue()
	{
		return getId();
	}

	public Object[] getData()
	{
		// Array slots follow the COLAI constants, so getData()[COLAI_GROUP_NAME] is groupName.
		return new Object[]{ id, caption, abbrev, groupName, sortSeq, result };
	}

	/**
	 * Rows are compared column by column through valuesAreEqual, and the comparison stops at the
	 * first difference. The SQL-expression flags and expressions are not part of the comparison,
	 * and instanceof also lets subclass instances match.
	 */
	public boolean equals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null) return false;

		if(obj instanceof CategoryRow == false) return false;
		CategoryRow row = (CategoryRow) obj;

		if(valuesAreEqual(getId(), row.getId()) == false) return false;
		if(valuesAreEqual(getCaption(), row.getCaption()) == false) return false;
		if(valuesAreEqual(getAbbrev(), row.getAbbrev()) == false) return false;
		if(valuesAreEqual(getGroupName(), row.getGroupName()) == false) return false;
		if(valuesAreEqual(getSortSeq(), row.getSortSeq()) == false) return false;
		if(valuesAreEqual(getResult(), row.getResult()) == false) return false;

		return true;
	}

	/**
	 * Builds one entry per column in COLAI order. If a column's haveSqlExprData flag is set, its
	 * stored expression is wrapped in DmlStatement.CustomSql; otherwise the field value is
	 * converted by that column's getValueForSqlBindParam. A row can therefore mix bound values
	 * with literal SQL, column by column.
	 */
	public List getDataForDmlStatement(com.netspective.sparx.xif.db.DatabasePolicy dbPolicy)
	{
		List result = new ArrayList();
		CategoryTable table = (CategoryTable) getTable();
		result.add(super.haveSqlExprData[COLAI_ID] ? new DmlStatement.CustomSql(sqlExprData[COLAI_ID]) : table.getIdColumn().getValueForSqlBindParam(id));
		result.add(super.haveSqlExprData[COLAI_CAPTION] ? new DmlStatement.CustomSql(sqlExprData[COLAI_CAPTION]) : table.getCaptionColumn().getValueForSqlBindParam(caption));
		result.add(super.haveSqlExprData[COLAI_ABBREV] ? new DmlStatement.CustomSql(sqlExprData[COLAI_ABBREV]) : table.getAbbrevColumn().getValueForSqlBindParam(abbrev));
		result.add(super.haveSqlExprData[COLAI_GROUP_NAME] ? new DmlStatement.CustomSql(sqlExprData[COLAI_GROUP_NAME]) : table.getGroupNameColumn().getValueForSqlBindParam(groupName));
		result.add(super.haveSqlExprData[COLAI_SORT_SEQ] ? new DmlStatement.CustomSql(sqlExprData[COLAI_SORT_SEQ]) : table.getSortSeqColumn().getValueForSqlBindParam(sortSeq));
		// The local list named result shadows the field, so this.result is needed here to reach
		// the column value.
		result.add(super.haveSqlExprData[COLAI_RESULT] ? new DmlStatement.CustomSql(sqlExprData[COLAI_RESULT]) : table.getResultColumn().getValueForSqlBindParam(this.result));
		return result;
	}


	public void populateDataByIndexes(ResultSet resultSet) throws SQLException
	{
		// NOTE: The resultSet indexes are numbered from 1, not 0

		// Handle column 0, 'id'
		Integer idValue = new Integer(resultSet.getInt(COLRSI_ID));
		// getInt returns 0 for SQL NULL, so wasNull, called right after that read and before any
		// other, decides between null and a real 0. For example, a NULL id column gives null, not
		// 0.
		setId(resultSet.wasNull() ? null : idValue);

		// Handle column 1, 'caption'
		setCaption(resultSet.getString(COLRSI_CAPTION));

		// Handle column 2, 'abbrev'
		setAbbrev(resultSet.getString(COLRSI_ABBREV));

		// Handle column 3, 'group_name'
		setGroupName(resultSet.getString(COLRSI_GROUP_NAME));

		// Handle column 4, 'sort_seq'
		Integer sortSeqValue = new Integer(resultSet.getInt(COLRSI_SORT_SEQ));
		// This uses the same wasNull rule, which has to run before the next column is read.
		setSortSeq(resultSet.wasNull() ? null : sortSeqValue);

		// Handle column 5, 'result'
		Integer resultValue = new Integer(resultSet.getInt(COLRSI_RESULT));
		setResult(resultSet.wasNull() ? null : resultValue);

	}

	/**
	 * Reads only the columns that appear in the map of column names to 1-based indexes. Columns
	 * missing from the map keep their current values, so a query that selects a subset updates
	 * only that subset.
	 */
	public void populateDataByNames(ResultSet resultSet, Map colNamesIndexesMap) throws SQLException
	{
		// A null map is built from this result set by getColumnNamesIndexMap, which lets callers
		// that read many rows pass one map in and reuse it.
		if(colNamesIndexesMap == null) colNamesIndexesMap = getColumnNamesIndexMap(resultSet);
		Integer idx = null;

		// Handle column 'id'
		idx = (Integer) colNamesIndexesMap.get(COLNAME_ID);
		// The index comes from the map, but the wasNull rule from populateDataByIndexes still
		// applies.
		if(idx != null)
		{
			Integer idValue = new Integer(resultSet.getInt(idx.intValue()));
			setId(resultSet.wasNull() ? null : idValue);
		}

		// Handle column 'caption'
		idx = (Integer) colNamesIndexesMap.get(COLNAME_CAPTION);
		if(idx != null) setCaption(resultSet.getString(idx.intValue()));

		// Handle column 'abbrev'
		idx = (Integer) colNamesIndexesMap.get(COLNAME_ABBREV);
		if(idx != null) setAbbrev(resultSet.getString(idx.intValue()));

		// Handle column 'group_name'
		idx = (Integer) colNamesIndexesMap.get(COLNAME_GROUP_NAME);
		if(idx != null) setGroupName(resultSet.getString(idx.intValue()));

		// Handle column 'sort_seq'
		idx = (Integer) colNamesIndexesMap.get(COLNAME_SORT_SEQ);
		if(idx != null)
		{
			Integer sortSeqValue = new Integer(resultSet.getInt(idx.intValue()));
			setSortSeq(resultSet.wasNull() ? null : sortSeqValue);
		}

		// Handle column 'result'
		idx = (Integer) colNamesIndexesMap.get(COLNAME_RESULT);
		if(idx != null)
		{
			Integer resultValue = new Integer(resultSet.getInt(idx.intValue()));
			setResult(resultSet.wasNull() ? null : resultValue);
		}

	}

	/**
	 * Walks only the direct children of rowElement. Text and other non-element nodes are skipped,
	 * elements with unrecognised names are ignored, and a repeated element overwrites the earlier
	 * value. Integer columns are parsed by their column, which may throw ParseException, whereas
	 * strings are stored unchanged.
	 */
	public void populateDataByNames(Element rowElement) throws ParseException, DOMException
	{
		CategoryTable table = (CategoryTable) getTable();
		NodeList nl = rowElement.getChildNodes();
		int numChildren = nl.getLength();

		for(int i = 0; i < numChildren; i++)
		{
			Node childNode = nl.item(i);
			if(childNode.getNodeType() != Node.ELEMENT_NODE) continue;

			Element element = (Element) childNode;
			String nodeName = element.getNodeName();
			// Each column element is read through its first child, the text node holding the
			// value; an empty element gives null.
			String textValue = element.getFirstChild() != null ? element.getFirstChild().getNodeValue() : null;

			// Each branch ends with continue, so at most one setter runs for each child element.
			if(COLNAME_ID.equals(nodeName) || NODENAME_ID.equals(nodeName)) { setId(table.getIdColumn().parse(textValue)); continue; }
			if(COLNAME_CAPTION.equals(nodeName) || NODENAME_CAPTION.equals(nodeName)) { setCaption(textValue); continue; }
			if(COLNAME_ABBREV.equals(nodeName) || NODENAME_ABBREV.equals(nodeName)) { setAbbrev(textValue); continue; }
			if(COLNAME_GROUP_NAME.equals(nodeName) || NODENAME_GROUP_NAME.equals(nodeName)) { setGroupName(textValue); continue; }
			if(COLNAME_SORT_SEQ.equals(nodeName) || NODENAME_SORT_SEQ.equals(nodeName)) { setSortSeq(table.getSortSeqColumn().parse(textValue)); continue; }
			if(COLNAME_RESULT.equals(nodeName) || NODENAME_RESULT.equals(nodeName)) { setResult(table.getResultColumn().parse(textValue)); continue; }


		}
	}

	/**
	 * Accepts either spelling of a column: "group_name" and "group-name" both return true, while
	 * "groupName" returns false.
	 */
	public boolean isValidXmlNodeNameForColumn(String nodeName)
	{
		if(COLNAME_ID.equals(nodeName) || NODENAME_ID.equals(nodeName)) return true;
		if(COLNAME_CAPTION.equals(nodeName) || NODENAME_CAPTION.equals(nodeName)) return true;
		if(COLNAME_ABBREV.equals(nodeName) || NODENAME_ABBREV.equals(nodeName)) return true;
		if(COLNAME_GROUP_NAME.equals(nodeName) || NODENAME_GROUP_NAME.equals(nodeName)) return true;
		if(COLNAME_SORT_SEQ.equals(nodeName) || NODENAME_SORT_SEQ.equals(nodeName)) return true;
		if(COLNAME_RESULT.equals(nodeName) || NODENAME_RESULT.equals(nodeName)) return true;

		return false;
	}

	/**
	 * Sets one column from a text value and returns true if the name matched. Any other name
	 * returns false and leaves the row unchanged. For the three string columns, keepPreviousValue
	 * appends to the current value, so "Fo" followed by "od" yields "Food". Integer columns are
	 * always parsed and replaced.
	 */
	public boolean populateDataForXmlNodeName(String nodeName, String dataString, boolean keepPreviousValue) throws ParseException
	{
		CategoryTable table = (CategoryTable) getTable();

		if(COLNAME_ID.equals(nodeName) || NODENAME_ID.equals(nodeName)) { setId(table.getIdColumn().parse(dataString)); return true; }
		if(COLNAME_CAPTION.equals(nodeName) || NODENAME_CAPTION.equals(nodeName))
		{
			if(keepPreviousValue)
			{
				String prevValue = getCaption();
				// The null check keeps a first chunk from being prefixed with the text "null",
				// which string concatenation would otherwise produce.
				if(prevValue != null) dataString = prevValue + dataString;
			}
			setCaption(dataString); return true;
		}
		if(COLNAME_ABBREV.equals(nodeName) || NODENAME_ABBREV.equals(nodeName))
		{
			if(keepPreviousValue)
			{
				String prevValue = getAbbrev();
				if(prevValue != null) dataString = prevValue + dataString;
			}
			setAbbrev(dataString); return true;
		}
		if(COLNAME_GROUP_NAME.equals(nodeName) || NODENAME_GROUP_NAME.equals(nodeName))
		{
			if(keepPreviousValue)
			{
				String prevValue = getGroupName();
				if(prevValue != null) dataString = prevValue + dataString;
			}
			setGroupName(dataString); return true;
		}
		if(COLNAME_SORT_SEQ.equals(nodeName) || NODENAME_SORT_SEQ.equals(nodeName)) { setSortSeq(table.getSortSeqColumn().parse(dataString)); return true; }
		if(COLNAME_RESULT.equals(nodeName) || NODENAME_RESULT.equals(nodeName)) { setResult(table.getResultColumn().parse(dataString)); return true; }


		return false;
	}

	public boolean isValidXmlNodeNameForChildRow(String nodeName)
	{
		if(!isParentRow()) return false;

		String tableTag = AbstractTable.convertTableNameForMapKey(nodeName);
		DataAccessLayer db = (DataAccessLayer) getTable().getParentSchema();

		return false;
	}

	public Row createChildRowForXmlNodeName(String nodeName)
	{
		if(!isParentRow()) return null;

		String tableTag = AbstractTable.convertTableNameForMapKey(nodeName);
		DataAccessLayer db = (DataAccessLayer) getTable().getParentSchema();


		return null;
	}


	/**
	 * Populate this row's data from a dialog context using the field names as defined in the table's definition
	 */
	public void populateDataByNames(DialogContext dc, int intent)
	{
		CategoryTable table = (CategoryTable) getTable();

		// Field states are looked up by column name, so a dialog field must be named exactly like
		// the column to be read.
		Map fieldStates = dc.getFieldStates();
		DialogContext.DialogFieldState dfs = null;

		// An intent other than 0 or 1 matches no case and leaves the row untouched.
		switch(intent)
		{
			// only non-empty values are applied
			case 0:
				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_ID);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setId(table.getIdColumn().parse(dataString)); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_CAPTION);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setCaption(dataString); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_ABBREV);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setAbbrev(dataString); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_GROUP_NAME);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setGroupName(dataString); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_SORT_SEQ);
				// Under intent 0 an empty sort_seq field leaves the existing sortSeq in place
				// instead of clearing it.
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setSortSeq(table.getSortSeqColumn().parse(dataString)); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_RESULT);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setResult(table.getResultColumn().parse(dataString)); }

				break;

			// every present field is applied, empty values become null
			case 1:
				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_ID);
				// Integer columns turn a null or empty value into null before parse is ever
				// reached, so a blank field never reaches the parser.
				if(dfs != null) { String dataString = dfs.value; setId(dataString == null || dataString.length() == 0 ? null : table.getIdColumn().parse(dataString)); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_CAPTION);
				// String columns take the field value as given, so an empty string is stored as an
				// empty string and only a null value clears the column.
				if(dfs != null) { String dataString = dfs.value; setCaption(dataString); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_ABBREV);
				if(dfs != null) { String dataString = dfs.value; setAbbrev(dataString); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_GROUP_NAME);
				if(dfs != null) { String dataString = dfs.value; setGroupName(dataString); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_SORT_SEQ);
				if(dfs != null) { String dataString = dfs.value; setSortSeq(dataString == null || dataString.length() == 0 ? null : table.getSortSeqColumn().parse(dataString)); }

				dfs = (DialogContext.DialogFieldState) fieldStates.get(COLNAME_RESULT);
				if(dfs != null) { String dataString = dfs.value; setResult(dataString == null || dataString.length() == 0 ? null : table.getResultColumn().parse(dataString)); }

				break;

		}
	}

	/**
	 * Populate this row's data from a dialog context using a map which replaces the field names
	 */
	public void populateDataByNames(DialogContext dc, Map names, int intent)
	{
		// names maps column names to dialog field names, and only the overridden columns need
		// entries. For example, {"caption" to "title"} reads caption from the field "title", while
		// every other column falls back to its own name. names must not be null.
		CategoryTable table = (CategoryTable) getTable();

		Map fieldStates = dc.getFieldStates();
		DialogContext.DialogFieldState dfs = null;
		String fieldName = null;

		switch(intent)
		{
			// only non-empty values are applied
			case 0:
				fieldName = (String) names.get(COLNAME_ID);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_ID);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setId(table.getIdColumn().parse(dataString)); }

				fieldName = (String) names.get(COLNAME_CAPTION);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_CAPTION);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setCaption(dataString); }

				fieldName = (String) names.get(COLNAME_ABBREV);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_ABBREV);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setAbbrev(dataString); }

				fieldName = (String) names.get(COLNAME_GROUP_NAME);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_GROUP_NAME);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setGroupName(dataString); }

				fieldName = (String) names.get(COLNAME_SORT_SEQ);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_SORT_SEQ);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setSortSeq(table.getSortSeqColumn().parse(dataString)); }

				fieldName = (String) names.get(COLNAME_RESULT);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_RESULT);
				if((dfs != null) && (dfs.value != null)) { String dataString = dfs.value; if(dataString != null && dataString.length() > 0) setResult(table.getResultColumn().parse(dataString)); }

				break;

			// every present field is applied, empty values become null
			case 1:
				fieldName = (String) names.get(COLNAME_ID);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_ID);
				if(dfs != null) { String dataString = dfs.value; setId(dataString == null || dataString.length() == 0 ? null : table.getIdColumn().parse(dataString)); }

				fieldName = (String) names.get(COLNAME_CAPTION);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_CAPTION);
				if(dfs != null) { String dataString = dfs.value; setCaption(dataString); }

				fieldName = (String) names.get(COLNAME_ABBREV);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_ABBREV);
				if(dfs != null) { String dataString = dfs.value; setAbbrev(dataString); }

				fieldName = (String) names.get(COLNAME_GROUP_NAME);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_GROUP_NAME);
				if(dfs != null) { String dataString = dfs.value; setGroupName(dataString); }

				fieldName = (String) names.get(COLNAME_SORT_SEQ);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_SORT_SEQ);
				if(dfs != null) { String dataString = dfs.value; setSortSeq(dataString == null || dataString.length() == 0 ? null : table.getSortSeqColumn().parse(dataString)); }

				fieldName = (String) names.get(COLNAME_RESULT);
				dfs = (DialogContext.DialogFieldState) fieldStates.get(fieldName != null ? fieldName : COLNAME_RESULT);
				if(dfs != null) { String dataString = dfs.value; setResult(dataString == null || dataString.length() == 0 ? null : table.getResultColumn().parse(dataString)); }

				break;

		}
	}

	/**
	 * The shorter forms fix intent at 0, so blank fields never overwrite existing values.
	 */
	public void populateDataByNames(DialogContext dc) { populateDataByNames(dc, 0); }
	public void populateDataByNames(DialogContext dc, Map fieldNamesTranslateMap) { populateDataByNames(dc, fieldNamesTranslateMap, 0); }

	/**
	 * Get this row's data and put it into a dialog context using the field names as defined in the table's definition
	 */
	public void setData(DialogContext dc)
	{
		// Writes every column, including null values. Integer columns are formatted by their
		// column object using dc, and string columns are copied directly.
		CategoryTable table = (CategoryTable) getTable();

		dc.setValue(COLNAME_ID, table.getIdColumn().format(dc, getId()));
		dc.setValue(COLNAME_CAPTION, getCaption());
		dc.setValue(COLNAME_ABBREV, getAbbrev());
		dc.setValue(COLNAME_GROUP_NAME, getGroupName());
		dc.setValue(COLNAME_SORT_SEQ, table.getSortSeqColumn().format(dc, getSortSeq()));
		dc.setValue(COLNAME_RESULT, table.getResultColumn().format(dc, getResult()));

	}
	/**
	 * This applies the same name translation as the populate methods but writes in the opposite
	 * direction, so a map shared by both keeps the reads and writes on the same fields. names must
	 * not be null.
	 */
	public void setData(DialogContext dc, Map names)
	{
		CategoryTable table = (CategoryTable) getTable();
		String fieldName = null;

		fieldName = (String) names.get(COLNAME_ID);
		dc.setValue(fieldName != null ? fieldName : COLNAME_ID, table.getIdColumn().format(dc, getId()));

		fieldName = (String) names.get(COLNAME_CAPTION);
		dc.setValue(fieldName != null ? fieldName : COLNAME_CAPTION, getCaption());

		fieldName = (String) names.get(COLNAME_ABBREV);
		dc.setValue(fieldName != null ? fieldName : COLNAME_ABBREV, getAbbrev());

		fieldName = (String) names.get(COLNAME_GROUP_NAME);
		dc.setValue(fieldName != null ? fieldName : COLNAME_GROUP_NAME, getGroupName());

		fieldName = (String) names.get(COLNAME_SORT_SEQ);
		dc.setValue(fieldName != null ? fieldName : COLNAME_SORT_SEQ, table.getSortSeqColumn().format(dc, getSortSeq()));

		fieldName = (String) names.get(COLNAME_RESULT);
		dc.setValue(fieldName != null ? fieldName : COLNAME_RESULT, table.getResultColumn().format(dc, getResult()));

	}

	/**
	 * The default-taking getter returns its fallback when id is null, while the no-argument int
	 * getter calls intValue and throws NullPointerException in that case.
	 */
	public int getIdInt(int defaultValue) { return id != null ? id.intValue() : defaultValue; };
	public int getIdInt() { return id.intValue(); }
	/**
	 * The int setter boxes the value and delegates, so flag clearing happens in one place.
	 */
	public void setId(int value) { setId(new Integer(value)); }

	public Integer getId(Integer defaultValue) { return id != null ? id : defaultValue; }
	public Integer getId() { return id; }
	/**
	 * Clearing the flag means a plain value set after an SQL expression is what
	 * getDataForDmlStatement binds.
	 */
	public void setId(Integer value) { id = value; super.haveSqlExprData[COLAI_ID] = false; }
	/**
	 * The expression is stored under the column's COLAI position, the same slot that
	 * getDataForDmlStatement and toString read.
	 */
	public void setIdSqlExpr(String sqlExpr) { setCustomSqlExpr(COLAI_ID, sqlExpr); }

	public String getCaption(String defaultValue) { return caption != null ? caption : defaultValue; }
	public String getCaption() { return caption; }
	public void setCaption(String value) { caption = value; super.haveSqlExprData[COLAI_CAPTION] = false; }
	public void setCaptionSqlExpr(String sqlExpr) { setCustomSqlExpr(COLAI_CAPTION, sqlExpr); }

	public String getAbbrev(String defaultValue) { return abbrev != null ? abbrev : defaultValue; }
	public String getAbbrev() { return abbrev; }
	public void setAbbrev(String value) { abbrev = value; super.haveSqlExprData[COLAI_ABBREV] = false; }
	public void setAbbrevSqlExpr(String sqlExpr) { setCustomSqlExpr(COLAI_ABBREV, sqlExpr); }

	public String getGroupName(String defaultValue) { return groupName != null ? groupName : defaultValue; }
	public String getGroupName() { return groupName; }
	public void setGroupName(String value) { groupName = value; super.haveSqlExprData[COLAI_GROUP_NAME] = false; }
	public void setGroupNameSqlExpr(String sqlExpr) { setCustomSqlExpr(COLAI_GROUP_NAME, sqlExpr); }

	/**
	 * This behaves like the id accessors: the fallback applies only when sortSeq is null.
	 */
	public int getSortSeqInt(int defaultValue) { return sortSeq != null ? sortSeq.intValue() : defaultValue; };
	public int getSortSeqInt() { return sortSeq.intValue(); }
	public void setSortSeq(int value) { setSortSeq(new Integer(value)); }

	public Integer getSortSeq(Integer defaultValue) { return sortSeq != null ? sortSeq : defaultValue; }
	public Integer getSortSeq() { return sortSeq; }
	public void setSortSeq(Integer value) { sortSeq = value; super.haveSqlExprData[COLAI_SORT_SEQ] = false; }
	public void setSortSeqSqlExpr(String sqlExpr) { setCustomSqlExpr(COLAI_SORT_SEQ, sqlExpr); }

	/**
	 * The same null handling applies to result.
	 */
	public int getResultInt(int defaultValue) { return result != null ? result.intValue() : defaultValue; };
	public int getResultInt() { return result.intValue(); }
	public void setResult(int value) { setResult(new Integer(value)); }

	public Integer getResult(Integer defaultValue) { return result != null ? result : defaultValue; }
	public Integer getResult() { return result; }
	public void setResult(Integer value) { result = value; super.haveSqlExprData[COLAI_RESULT] = false; }
	public void setResultSqlExpr(String sqlExpr) { setCustomSqlExpr(COLAI_RESULT, sqlExpr); }

	/**
	 * Get the row's result column's current Enumerated item
	 */
	public LookupResultTypeTable.EnumeratedItem getResultEnum()
	{
		// Converts the stored result id into its enumerated item through getItemById, which
		// decides the outcome for a null or unrecognised id.
		return LookupResultTypeTable.EnumeratedItem.getItemById(getResult());
	}

	/**
	 * Set the row's result column's current Enumerated item
	 */
	public void setResult(LookupResultTypeTable.EnumeratedItem value)
	{
		// A null item clears the column; otherwise the item's id is stored, which also clears the
		// result column's SQL-expression flag.
		setResult(value != null ? value.getIdAsInteger() : null);
	}

	public String toString()
	{
		// Produces a multi-line dump: a primary key line, then one line per column in COLAI order.
		// Each column line shows the value and its class, adds a BIND AS note when the bind
		// conversion yields a different class, and ends with the SQL expression or [No SQL Expr].
		// For example, sortSeq 3 with no expression prints "sort_seq = 3 (java.lang.Integer) [No
		// SQL Expr]".
		CategoryTable table = (CategoryTable) getTable();
		StringBuffer result = null;

		result = new StringBuffer();
		result.append("Primary Key = "); result.append(getActivePrimaryKeyValue()); result.append("\n");

		result.append(COLNAME_ID); result.append(" = ");
		// The bind value is computed only so its class name can be compared with the stored
		// value's class.
		Object id_bindValue = table.getIdColumn().getValueForSqlBindParam(id);
		if(id != null)
		{
			result.append(id.toString() + " (" + id.getClass().getName() + ")");
			if(!id.getClass().getName().equals(id_bindValue.getClass().getName())) result.append("[BIND AS " + id_bindValue.getClass().getName() + "]" );
		}
		else
		{
			result.append("NULL");
		}
		if(super.haveSqlExprData[COLAI_ID])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_ID] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append(COLNAME_CAPTION); result.append(" = ");
		Object caption_bindValue = table.getCaptionColumn().getValueForSqlBindParam(caption);
		if(caption != null)
		{
			result.append(caption.toString() + " (" + caption.getClass().getName() + ")");
			if(!caption.getClass().getName().equals(caption_bindValue.getClass().getName())) result.append("[BIND AS " + caption_bindValue.getClass().getName() + "]" );
		}
		else
		{
			result.append("NULL");
		}
		if(super.haveSqlExprData[COLAI_CAPTION])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_CAPTION] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append(COLNAME_ABBREV); result.append(" = ");
		Object abbrev_bindValue = table.getAbbrevColumn().getValueForSqlBindParam(abbrev);
		if(abbrev != null)
		{
			result.append(abbrev.toString() + " (" + abbrev.getClass().getName() + ")");
			if(!abbrev.getClass().getName().equals(abbrev_bindValue.getClass().getName())) result.append("[BIND AS " + abbrev_bindValue.getClass().getName() + "]" );
		}
		else
		{
			result.append("NULL");
		}
		if(super.haveSqlExprData[COLAI_ABBREV])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_ABBREV] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append(COLNAME_GROUP_NAME); result.append(" = ");
		Object groupName_bindValue = table.getGroupNameColumn().getValueForSqlBindParam(groupName);
		if(groupName != null)
		{
			result.append(groupName.toString() + " (" + groupName.getClass().getName() + ")");
			if(!groupName.getClass().getName().equals(groupName_bindValue.getClass().getName())) result.append("[BIND AS " + groupName_bindValue.getClass().getName() + "]" );
		}
		else
		{
			result.append("NULL");
		}
		if(super.haveSqlExprData[COLAI_GROUP_NAME])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_GROUP_NAME] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append(COLNAME_SORT_SEQ); result.append(" = ");
		Object sortSeq_bindValue = table.getSortSeqColumn().getValueForSqlBindParam(sortSeq);
		if(sortSeq != null)
		{
			result.append(sortSeq.toString() + " (" + sortSeq.getClass().getName() + ")");
			if(!sortSeq.getClass().getName().equals(sortSeq_bindValue.getClass().getName())) result.append("[BIND AS " + sortSeq_bindValue.getClass().getName() + "]" );
		}
		else
		{
			result.append("NULL");
		}
		if(super.haveSqlExprData[COLAI_SORT_SEQ])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_SORT_SEQ] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append(COLNAME_RESULT); result.append(" = ");
		// Here too the local StringBuffer named result shadows the field, so this.result refers to
		// the column value.
		Object result_bindValue = table.getResultColumn().getValueForSqlBindParam(this.result);
		if(this.result != null)
		{
			result.append(this.result.toString() + " (" + this.result.getClass().getName() + ")");
			if(!this.result.getClass().getName().equals(result_bindValue.getClass().getName())) result.append("[BIND AS " + result_bindValue.getClass().getName() + "]" );
		}
		else
		{
			result.append("NULL");
		}
		if(super.haveSqlExprData[COLAI_RESULT])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_RESULT] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");



		return result.toString();
	}

}

/*
 * Holds one record with six columns (id, caption, abbrev, group name, sort sequence and result)
 * and moves those values between JDBC result sets, XML elements, dialog form fields and the
 * parameter list of a DML statement. Every loader writes through the typed setters, and each
 * setter clears that column's SQL-expression flag. The *SqlExpr setters instead hand an expression
 * to setCustomSqlExpr, so whichever kind of call comes last for a column decides what
 * getDataForDmlStatement emits for it. Parsing and formatting of the integer columns go through
 * the RelationshipTable given to the constructor, which getTable() is cast back to. The result
 * column can also be read or written as a LookupResultTypeTable.EnumeratedItem.
 */
package app.dal.domain.row;

import app.dal.DataAccessLayer;
import app.dal.domain.Relationship;
import app.dal.table.LookupResultTypeTable;
import app.dal.table.RelationshipTable;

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

public class RelationshipRow  extends AbstractRow implements Relationship
{

	/**
	 * Database column names, used as keys for result-set name lookups and dialog fields, and
	 * accepted as XML element names alongside the NODENAME forms.
	 */
	public static final String COLNAME_ID = "id";
	public static final String COLNAME_CAPTION = "caption";
	public static final String COLNAME_ABBREV = "abbrev";
	public static final String COLNAME_GROUP_NAME = "group_name";
	public static final String COLNAME_SORT_SEQ = "sort_seq";
	public static final String COLNAME_RESULT = "result";

	/**
	 * XML element names; only group-name and sort-seq differ from the column names, using hyphens
	 * instead of underscores.
	 */
	public static final String NODENAME_ID = "id";
	public static final String NODENAME_CAPTION = "caption";
	public static final String NODENAME_ABBREV = "abbrev";
	public static final String NODENAME_GROUP_NAME = "group-name";
	public static final String NODENAME_SORT_SEQ = "sort-seq";
	public static final String NODENAME_RESULT = "result";

	/**
	 * One-based JDBC positions read by populateDataByIndexes, so the select list must return the
	 * columns in exactly this order.
	 */
	public static final int COLRSI_ID = 1;
	public static final int COLRSI_CAPTION = 2;
	public static final int COLRSI_ABBREV = 3;
	public static final int COLRSI_GROUP_NAME = 4;
	public static final int COLRSI_SORT_SEQ = 5;
	public static final int COLRSI_RESULT = 6;

	/**
	 * Zero-based slots into haveSqlExprData, sqlExprData and the arrays built by getData and
	 * getDataForDmlStatement; the order must match the COLRSI order.
	 */
	public static final int COLAI_ID = 0;
	public static final int COLAI_CAPTION = 1;
	public static final int COLAI_ABBREV = 2;
	public static final int COLAI_GROUP_NAME = 3;
	public static final int COLAI_SORT_SEQ = 4;
	public static final int COLAI_RESULT = 5;

	/**
	 * A null in any of these fields means the column has no value, and result-set reads map SQL
	 * NULL to it.
	 */
	protected Integer id;
	protected String caption;
	protected String abbrev;
	protected String groupName;
	protected Integer sortSeq;
	protected Integer result;

	/**
	 * The table must be a RelationshipTable because the other methods cast getTable() to that type
	 * to reach its column objects.
	 */
	public RelationshipRow(RelationshipTable table)
	{
		super(table);
	}

	/**
	 * The id column alone serves as the primary key.
	 */
	public Object getActivePrimaryKeyValue()
	{
		return getId();
	}

	public Object[] getData()
	{
		// Values come out in COLAI order, and nulls are kept in place so positions never shift.
		return new Object[]{
			id,
			caption,
			abbrev,
			groupName,
			sortSeq,
			result,
		};
	}

	/**
	 * Two rows are equal when all six columns match under valuesAreEqual; subclass instances pass
	 * the instanceof test too.
	 */
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(o == null) return false;

		if (o instanceof RelationshipRow == false) return false;
		RelationshipRow instance = (RelationshipRow) o;
		if (! valuesAreEqual(this.getId(), instance.getId())) return false;
		if (! valuesAreEqual(this.getCaption(), instance.getCaption())) return false;
		if (! valuesAreEqual(this.getAbbrev(), instance.getAbbrev())) return false;
		if (! valuesAreEqual(this.getGroupName(), instance.getGroupName())) return false;
		if (! valuesAreEqual(this.getSortSeq(), instance.getSortSeq())) return false;
		if (! valuesAreEqual(this.getResult(), instance.getResult())) return false;
		return true;
	}

	/**
	 * Builds one entry per column in COLAI order, the same order as getData. For each column, a
	 * pending SQL expression is wrapped as DmlStatement.CustomSql and placed there verbatim;
	 * otherwise the field goes through the column's getValueForSqlBindParam. For example, after
	 * setSortSeqSqlExpr the fifth entry is the expression, but a later setSortSeq(3) turns it back
	 * into a bound value.
	 */
	public List getDataForDmlStatement(com.netspective.sparx.xif.db.DatabasePolicy dbPolicy)
	{
		List list = new ArrayList();

		RelationshipTable table = (RelationshipTable) getTable();

	    list.add(haveSqlExprData[COLAI_ID] ?
	        new DmlStatement.CustomSql(sqlExprData[COLAI_ID]) :
	        table.getIdColumn().getValueForSqlBindParam(id));

	    list.add(haveSqlExprData[COLAI_CAPTION] ?
	        new DmlStatement.CustomSql(sqlExprData[COLAI_CAPTION]) :
	        table.getCaptionColumn().getValueForSqlBindParam(caption));

	    list.add(haveSqlExprData[COLAI_ABBREV] ?
	        new DmlStatement.CustomSql(sqlExprData[COLAI_ABBREV]) :
	        table.getAbbrevColumn().getValueForSqlBindParam(abbrev));

	    list.add(haveSqlExprData[COLAI_GROUP_NAME] ?
	        new DmlStatement.CustomSql(sqlExprData[COLAI_GROUP_NAME]) :
	        table.getGroupNameColumn().getValueForSqlBindParam(groupName));

	    list.add(haveSqlExprData[COLAI_SORT_SEQ] ?
	        new DmlStatement.CustomSql(sqlExprData[COLAI_SORT_SEQ]) :
	        table.getSortSeqColumn().getValueForSqlBindParam(sortSeq));

	    list.add(haveSqlExprData[COLAI_RESULT] ?
	        new DmlStatement.CustomSql(sqlExprData[COLAI_RESULT]) :
	        table.getResultColumn().getValueForSqlBindParam(result));

		return list;
	}

	/**
	 * Reads by fixed position, so it only works on a result set whose columns follow the COLRSI
	 * order.
	 */
	public void populateDataByIndexes(ResultSet rs) throws SQLException
	{
		// getInt yields 0 for SQL NULL, so wasNull has to be checked straight after the read and
		// before any other column is fetched. A NULL id therefore becomes null rather than 0.
		Integer idValue = new Integer(rs.getInt(COLRSI_ID));
		setId(rs.wasNull() ? null : idValue);

		// getString already returns null for SQL NULL, so the string columns need no wasNull
		// check.
		setCaption(rs.getString(COLRSI_CAPTION));
		setAbbrev(rs.getString(COLRSI_ABBREV));
		setGroupName(rs.getString(COLRSI_GROUP_NAME));

		Integer sortSeqValue = new Integer(rs.getInt(COLRSI_SORT_SEQ));
		setSortSeq(rs.wasNull() ? null : sortSeqValue);

		Integer resultValue = new Integer(rs.getInt(COLRSI_RESULT));
		setResult(rs.wasNull() ? null : resultValue);

	}

	/**
	 * Looks each column up by its database name, so the select list may be in any order and may
	 * leave columns out. A column that is missing keeps whatever value the row already had.
	 */
	public void populateDataByNames(ResultSet rs, Map colNamesIndexMap) throws SQLException
	{
		// With no map given, one is built from the result set's own metadata on every call;
		// passing a prebuilt map avoids this when looping over many rows.
		if(colNamesIndexMap == null) colNamesIndexMap = getColumnNamesIndexMap(rs);
		Integer colIndex = null;

		colIndex = (Integer) colNamesIndexMap.get("id");
		if(colIndex != null)
		{
			// As in the positional reader, the integer is read first and then replaced by null
			// when wasNull reports SQL NULL.
			Integer idValue = new Integer(rs.getInt(colIndex.intValue()));
			setId(rs.wasNull() ? null : idValue);
		}

		colIndex = (Integer) colNamesIndexMap.get("caption");
		if(colIndex != null)
			setCaption(rs.getString(colIndex.intValue()));

		colIndex = (Integer) colNamesIndexMap.get("abbrev");
		if(colIndex != null)
			setAbbrev(rs.getString(colIndex.intValue()));

		colIndex = (Integer) colNamesIndexMap.get("group_name");
		if(colIndex != null)
			setGroupName(rs.getString(colIndex.intValue()));

		colIndex = (Integer) colNamesIndexMap.get("sort_seq");
		if(colIndex != null)
		{
			Integer sortSeqValue = new Integer(rs.getInt(colIndex.intValue()));
			setSortSeq(rs.wasNull() ? null : sortSeqValue);
		}

		colIndex = (Integer) colNamesIndexMap.get("result");
		if(colIndex != null)
		{
			Integer resultValue = new Integer(rs.getInt(colIndex.intValue()));
			setResult(rs.wasNull() ? null : resultValue);
		}

	}

	/**
	 * Walks the direct children of the element and skips text, comment and other non-element
	 * nodes. Each child name is matched against both the hyphenated and the underscore spelling,
	 * so <group-name> and <group_name> set the same column. Children with unknown names are
	 * ignored, and a repeated name overwrites the earlier value.
	 */
	public void populateDataByNames(Element dom) throws ParseException, DOMException
	{
		RelationshipTable table = (RelationshipTable) getTable();

		NodeList valuesList = dom.getChildNodes();
		int nodesCount = valuesList.getLength();
		for(int n = 0; n < nodesCount; n++)
		{
			Node node = valuesList.item(n);
			if(node.getNodeType() != Node.ELEMENT_NODE) continue;

			Element elem = (Element) node;
			String nodeName = elem.getNodeName();
			// Only the first child node supplies the value: <caption>Spouse</caption> gives
			// "Spouse", while an empty <caption/> gives null.
			String nodeValue = elem.getFirstChild() != null ? elem.getFirstChild().getNodeValue() : null;

			if(NODENAME_ID.equals(nodeName) || COLNAME_ID.equals(nodeName))
			{
				// The integer columns are converted by the table's column parser, whose
				// ParseException propagates out of this method.
				setId(table.getIdColumn().parse(nodeValue));
				continue;
			}

			if(NODENAME_CAPTION.equals(nodeName) || COLNAME_CAPTION.equals(nodeName))
			{
				setCaption(nodeValue);
				continue;
			}

			if(NODENAME_ABBREV.equals(nodeName) || COLNAME_ABBREV.equals(nodeName))
			{
				setAbbrev(nodeValue);
				continue;
			}

			if(NODENAME_GROUP_NAME.equals(nodeName) || COLNAME_GROUP_NAME.equals(nodeName))
			{
				setGroupName(nodeValue);
				continue;
			}

			if(NODENAME_SORT_SEQ.equals(nodeName) || COLNAME_SORT_SEQ.equals(nodeName))
			{
				setSortSeq(table.getSortSeqColumn().parse(nodeValue));
				continue;
			}

			if(NODENAME_RESULT.equals(nodeName) || COLNAME_RESULT.equals(nodeName))
			{
				setResult(table.getResultColumn().parse(nodeValue));
				continue;
			}

		}
	}

	/**
	 * Accepts the same element names that populateDataByNames(Element) and
	 * populateDataForXmlNodeName handle, in either spelling.
	 */
	public boolean isValidXmlNodeNameForColumn(String nodeName)
	{
			if(NODENAME_ID.equals(nodeName) || COLNAME_ID.equals(nodeName))
			{
				return true;
			}
			else if(NODENAME_CAPTION.equals(nodeName) || COLNAME_CAPTION.equals(nodeName))
			{
				return true;
			}
			else if(NODENAME_ABBREV.equals(nodeName) || COLNAME_ABBREV.equals(nodeName))
			{
				return true;
			}
			else if(NODENAME_GROUP_NAME.equals(nodeName) || COLNAME_GROUP_NAME.equals(nodeName))
			{
				return true;
			}
			else if(NODENAME_SORT_SEQ.equals(nodeName) || COLNAME_SORT_SEQ.equals(nodeName))
			{
				return true;
			}
			else if(NODENAME_RESULT.equals(nodeName) || COLNAME_RESULT.equals(nodeName))
			{
				return true;
			}
			else
			{
				return false;
			}
	}

	/**
	 * Sets one column from a node name and its text, and returns false for an unknown name so the
	 * caller can deal with it. When concat is true, the three string columns append the new text
	 * to their current value: a caption of "Half " followed by "Sibling" gives "Half Sibling". The
	 * integer columns ignore concat and are simply reparsed and replaced.
	 */
	public boolean populateDataForXmlNodeName(String nodeName, String nodeValue, boolean concat) throws ParseException
	{
		RelationshipTable table = (RelationshipTable) getTable();

			if(NODENAME_ID.equals(nodeName) || COLNAME_ID.equals(nodeName))
			{
				setId(table.getIdColumn().parse(nodeValue));
				return true;
			}
			else if(NODENAME_CAPTION.equals(nodeName) || COLNAME_CAPTION.equals(nodeName))
			{
				if(concat)
				{
					String oldValue = getCaption();
					// When the current value is null, the new text is stored as it is, with no
					// "null" prefix.
					if(oldValue != null) nodeValue = oldValue + nodeValue;
				}
				setCaption(nodeValue);
				return true;
			}
			else if(NODENAME_ABBREV.equals(nodeName) || COLNAME_ABBREV.equals(nodeName))
			{
				if(concat)
				{
					String oldValue = getAbbrev();
					if(oldValue != null) nodeValue = oldValue + nodeValue;
				}
				setAbbrev(nodeValue);
				return true;
			}
			else if(NODENAME_GROUP_NAME.equals(nodeName) || COLNAME_GROUP_NAME.equals(nodeName))
			{
				if(concat)
				{
					String oldValue = getGroupName();
					if(oldValue != null) nodeValue = oldValue + nodeValue;
				}
				setGroupName(nodeValue);
				return true;
			}
			else if(NODENAME_SORT_SEQ.equals(nodeName) || COLNAME_SORT_SEQ.equals(nodeName))
			{
				setSortSeq(table.getSortSeqColumn().parse(nodeValue));
				return true;
			}
			else if(NODENAME_RESULT.equals(nodeName) || COLNAME_RESULT.equals(nodeName))
			{
				setResult(table.getResultColumn().parse(nodeValue));
				return true;
			}
			else
			{
			return false;
			}
	}

	/**
	 * Rows that are not parent rows are rejected at once; for parent rows the method still answers
	 * false whatever the name.
	 */
	public boolean isValidXmlNodeNameForChildRow(String xmlNodeName)
	{
		if(! isParentRow()) return false;

		String tableNameKey = AbstractTable.convertTableNameForMapKey(xmlNodeName);

		DataAccessLayer schema = (DataAccessLayer) getTable().getParentSchema();

		return false;
	}

	/**
	 * Returns null for every name, both for rows that are not parent rows and for parent rows.
	 */
	public Row createChildRowForXmlNodeName(String xmlNodeName)
	{
		if(! isParentRow()) return null;

		String tableNameKey = AbstractTable.convertTableNameForMapKey(xmlNodeName);
		DataAccessLayer schema = (DataAccessLayer) getTable().getParentSchema();

		return null;
	}

	/**
	 * Copies dialog field states, keyed by column name, into the row. Mode 0 sets a column only
	 * when its field exists and holds a non-empty string, so blank fields keep the row's existing
	 * values. Mode 1 writes every field that exists, so blank integer fields become null and
	 * string fields take the field value as it is, even when empty. Any other mode value changes
	 * nothing.
	 */
	public void populateDataByNames(DialogContext dc, int enteringDataFor)
	{
		RelationshipTable table = (RelationshipTable) getTable();
		Map dataMap = dc.getFieldStates();
		DialogContext.DialogFieldState fs = null;

		switch(enteringDataFor)
		{
			case 0:
			{
				fs = (DialogContext.DialogFieldState) dataMap.get("id");
				// Example for sort_seq: with a field value of "", mode 0 leaves the current
				// sortSeq untouched, while mode 1 below sets it to null.
				if(fs != null && fs.value != null && fs.value.length() > 0) setId(table.getIdColumn().parse(fs.value));
				fs = (DialogContext.DialogFieldState) dataMap.get("caption");
				if(fs != null && fs.value != null && fs.value.length() > 0) setCaption(fs.value);
				fs = (DialogContext.DialogFieldState) dataMap.get("abbrev");
				if(fs != null && fs.value != null && fs.value.length() > 0) setAbbrev(fs.value);
				fs = (DialogContext.DialogFieldState) dataMap.get("group_name");
				if(fs != null && fs.value != null && fs.value.length() > 0) setGroupName(fs.value);
				fs = (DialogContext.DialogFieldState) dataMap.get("sort_seq");
				if(fs != null && fs.value != null && fs.value.length() > 0) setSortSeq(table.getSortSeqColumn().parse(fs.value));
				fs = (DialogContext.DialogFieldState) dataMap.get("result");
				if(fs != null && fs.value != null && fs.value.length() > 0) setResult(table.getResultColumn().parse(fs.value));
				break;
			}

			case 1:
			{
				fs = (DialogContext.DialogFieldState) dataMap.get("id");
				// An empty or null text clears the integer column instead of being handed to the
				// parser.
				if(fs != null) setId(fs.value != null && fs.value.length() > 0 ? table.getIdColumn().parse(fs.value) : null);
				fs = (DialogContext.DialogFieldState) dataMap.get("caption");
				if(fs != null) setCaption(fs.value);
				fs = (DialogContext.DialogFieldState) dataMap.get("abbrev");
				if(fs != null) setAbbrev(fs.value);
				fs = (DialogContext.DialogFieldState) dataMap.get("group_name");
				if(fs != null) setGroupName(fs.value);
				fs = (DialogContext.DialogFieldState) dataMap.get("sort_seq");
				if(fs != null) setSortSeq(fs.value != null && fs.value.length() > 0 ? table.getSortSeqColumn().parse(fs.value) : null);
				fs = (DialogContext.DialogFieldState) dataMap.get("result");
				if(fs != null) setResult(fs.value != null && fs.value.length() > 0 ? table.getResultColumn().parse(fs.value) : null);
				break;
			}

		}
	}

	/**
	 * Works like the mode-based dialog loader above, except that each column name is first
	 * translated through dialogFieldNamesMap. The column name is used itself when it has no entry,
	 * so a map mapping only "caption" to "label" reads the caption from "label" and every other
	 * column from its own name. The map must not be null, because get is called on it directly.
	 */
	public void populateDataByNames(DialogContext dc, Map dialogFieldNamesMap, int enteringDataFor)
	{
		RelationshipTable table = (RelationshipTable) getTable();
		Map dataMap = dc.getFieldStates();
		DialogContext.DialogFieldState fs = null;
		String fieldName = null;

		switch(enteringDataFor)
		{
			case 0:
			{
				fieldName = (String) dialogFieldNamesMap.get("id");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "id");
				if(fs != null && fs.value != null && fs.value.length() > 0) setId(table.getIdColumn().parse(fs.value));
				fieldName = (String) dialogFieldNamesMap.get("caption");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "caption");
				if(fs != null && fs.value != null && fs.value.length() > 0) setCaption(fs.value);
				fieldName = (String) dialogFieldNamesMap.get("abbrev");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "abbrev");
				if(fs != null && fs.value != null && fs.value.length() > 0) setAbbrev(fs.value);
				fieldName = (String) dialogFieldNamesMap.get("group_name");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "group_name");
				if(fs != null && fs.value != null && fs.value.length() > 0) setGroupName(fs.value);
				fieldName = (String) dialogFieldNamesMap.get("sort_seq");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "sort_seq");
				if(fs != null && fs.value != null && fs.value.length() > 0) setSortSeq(table.getSortSeqColumn().parse(fs.value));
				fieldName = (String) dialogFieldNamesMap.get("result");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "result");
				if(fs != null && fs.value != null && fs.value.length() > 0) setResult(table.getResultColumn().parse(fs.value));
				break;
			}

			case 1:
			{
				fieldName = (String) dialogFieldNamesMap.get("id");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "id");
				if(fs != null) setId(fs.value != null && fs.value.length() > 0 ? table.getIdColumn().parse(fs.value) : null);
				fieldName = (String) dialogFieldNamesMap.get("caption");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "caption");
				if(fs != null) setCaption(fs.value);
				fieldName = (String) dialogFieldNamesMap.get("abbrev");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "abbrev");
				if(fs != null) setAbbrev(fs.value);
				fieldName = (String) dialogFieldNamesMap.get("group_name");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "group_name");
				if(fs != null) setGroupName(fs.value);
				fieldName = (String) dialogFieldNamesMap.get("sort_seq");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "sort_seq");
				if(fs != null) setSortSeq(fs.value != null && fs.value.length() > 0 ? table.getSortSeqColumn().parse(fs.value) : null);
				fieldName = (String) dialogFieldNamesMap.get("result");
				fs = (DialogContext.DialogFieldState) dataMap.get(fieldName != null ? fieldName : "result");
				if(fs != null) setResult(fs.value != null && fs.value.length() > 0 ? table.getResultColumn().parse(fs.value) : null);
				break;
			}

		}
	}

	/**
	 * Uses mode 0, so only non-empty dialog fields overwrite the row.
	 */
	public void populateDataByNames(DialogContext dc)
	{
		populateDataByNames(dc, 0);
	}

	/**
	 * Uses mode 0 together with the field-name translation.
	 */
	public void populateDataByNames(DialogContext dc, Map dialogFieldNamesMap)
	{
		populateDataByNames(dc, dialogFieldNamesMap, 0);
	}

	/**
	 * Writes the row back into the dialog under the column names. Integer columns pass through the
	 * column's format with the dialog context, while strings are set as they are, null included.
	 */
	public void setData(DialogContext dc)
	{
		RelationshipTable table = (RelationshipTable) getTable();

		dc.setValue("id", table.getIdColumn().format(dc, getId()));
		dc.setValue("caption", getCaption());
		dc.setValue("abbrev", getAbbrev());
		dc.setValue("group_name", getGroupName());
		dc.setValue("sort_seq", table.getSortSeqColumn().format(dc, getSortSeq()));
		dc.setValue("result", table.getResultColumn().format(dc, getResult()));
	}

	/**
	 * Uses the same field-name translation as the mapped loader, falling back to the column name
	 * when the map has no entry, so a load and a save with one map address the same fields.
	 */
	public void setData(DialogContext dc, Map dialogFieldNamesMap)
	{
		RelationshipTable table = (RelationshipTable) getTable();
		String fieldName = null;

		fieldName = (String) dialogFieldNamesMap.get("id");
		dc.setValue(fieldName != null ? fieldName : "id", table.getIdColumn().format(dc, getId()));
		fieldName = (String) dialogFieldNamesMap.get("caption");
		dc.setValue(fieldName != null ? fieldName : "caption", getCaption());
		fieldName = (String) dialogFieldNamesMap.get("abbrev");
		dc.setValue(fieldName != null ? fieldName : "abbrev", getAbbrev());
		fieldName = (String) dialogFieldNamesMap.get("group_name");
		dc.setValue(fieldName != null ? fieldName : "group_name", getGroupName());
		fieldName = (String) dialogFieldNamesMap.get("sort_seq");
		dc.setValue(fieldName != null ? fieldName : "sort_seq", table.getSortSeqColumn().format(dc, getSortSeq()));
		fieldName = (String) dialogFieldNamesMap.get("result");
		dc.setValue(fieldName != null ? fieldName : "result", table.getResultColumn().format(dc, getResult()));
	}
	/**
	 * The int getters unbox the stored Integer; the form without nullSubst throws
	 * NullPointerException when the column is null.
	 */
	public int getIdInt(int nullSubst) { return this.id != null ? this.id.intValue() : nullSubst; }
	public int getIdInt() { return this.id.intValue(); }
	/**
	 * Boxes the value and goes through the Integer setter, so the SQL-expression flag is cleared
	 * here as well.
	 */
	public void setId(int value) { setId(new Integer(value)); }

	/**
	 * Gets "id" column data value
	 * @param nullSubst Value to return if column contains a null instead of a data value
	 * @return Column's data value or <i>nullSubst</i> if the data value is null
	 */
	public Integer getId(Integer nullSubst) { return this.id != null ? this.id : nullSubst; }

	/**
	 * Gets "id" column data value
 	 * @return Column's data value
	 */
	public Integer getId() { return this.id; }

	/**
	 * Sets "id" column data value
	 */
	public void setId(Integer value)
	{
		// Clearing the flag makes getDataForDmlStatement bind this value rather than an SQL
		// expression set earlier for the column.
		this.id = value;
		haveSqlExprData[COLAI_ID] = false;
	}

	/**
	 * Sets SQL expression for "id" column
	 * @param value SQL expression containing value to be associated with this column
	 */
	public void setIdSqlExpr(String value)
	{
		// Records an expression to be placed into DML for this column; a later setId call switches
		// the column back to a bound value.
		setCustomSqlExpr(COLAI_ID, value);
	}
	/**
	 * Returns nullSubst only when caption is null; an empty string is returned as it is.
	 */
	public String getCaption(String nullSubst) { return this.caption != null ? this.caption : nullSubst; }

	/**
	 * Gets "caption" column data value
 	 * @return Column's data value
	 */
	public String getCaption() { return this.caption; }

	/**
	 * Sets "caption" column data value
	 */
	public void setCaption(String value)
	{
		// Like every setter, this clears the column's SQL-expression flag so the plain value wins
		// in the next DML statement.
		this.caption = value;
		haveSqlExprData[COLAI_CAPTION] = false;
	}

	/**
	 * Sets SQL expression for "caption" column
	 * @param value SQL expression containing value to be associated with this column
	 */
	public void setCaptionSqlExpr(String value)
	{
		setCustomSqlExpr(COLAI_CAPTION, value);
	}
	public String getAbbrev(String nullSubst) { return this.abbrev != null ? this.abbrev : nullSubst; }

	/**
	 * Gets "abbrev" column data value
 	 * @return Column's data value
	 */
	public String getAbbrev() { return this.abbrev; }

	/**
	 * Sets "abbrev" column data value
	 */
	public void setAbbrev(String value)
	{
		// Assigning the field and clearing the flag together keep the value and the flag
		// consistent.
		this.abbrev = value;
		haveSqlExprData[COLAI_ABBREV] = false;
	}

	/**
	 * Sets SQL expression for "abbrev" column
	 * @param value SQL expression containing value to be associated with this column
	 */
	public void setAbbrevSqlExpr(String value)
	{
		setCustomSqlExpr(COLAI_ABBREV, value);
	}
	public String getGroupName(String nullSubst) { return this.groupName != null ? this.groupName : nullSubst; }

	/**
	 * Gets "group_name" column data value
 	 * @return Column's data value
	 */
	public String getGroupName() { return this.groupName; }

	/**
	 * Sets "group_name" column data value
	 */
	public void setGroupName(String value)
	{
		// Every loader in this row writes group_name through this setter, so any of them also
		// cancels a pending SQL expression.
		this.groupName = value;
		haveSqlExprData[COLAI_GROUP_NAME] = false;
	}

	/**
	 * Sets SQL expression for "group_name" column
	 * @param value SQL expression containing value to be associated with this column
	 */
	public void setGroupNameSqlExpr(String value)
	{
		setCustomSqlExpr(COLAI_GROUP_NAME, value);
	}
	/**
	 * getSortSeqInt() throws NullPointerException when sortSeq is null; use the nullSubst form
	 * when the column may be empty.
	 */
	public int getSortSeqInt(int nullSubst) { return this.sortSeq != null ? this.sortSeq.intValue() : nullSubst; }
	public int getSortSeqInt() { return this.sortSeq.intValue(); }
	public void setSortSeq(int value) { setSortSeq(new Integer(value)); }

	/**
	 * Gets "sort_seq" column data value
	 * @param nullSubst Value to return if column contains a null instead of a data value
	 * @return Column's data value or <i>nullSubst</i> if the data value is null
	 */
	public Integer getSortSeq(Integer nullSubst) { return this.sortSeq != null ? this.sortSeq : nullSubst; }

	/**
	 * Gets "sort_seq" column data value
 	 * @return Column's data value
	 */
	public Integer getSortSeq() { return this.sortSeq; }

	/**
	 * Sets "sort_seq" column data value
	 */
	public void setSortSeq(Integer value)
	{
		// Clears the SQL-expression flag so the stored integer is the one that gets bound.
		this.sortSeq = value;
		haveSqlExprData[COLAI_SORT_SEQ] = false;
	}

	/**
	 * Sets SQL expression for "sort_seq" column
	 * @param value SQL expression containing value to be associated with this column
	 */
	public void setSortSeqSqlExpr(String value)
	{
		setCustomSqlExpr(COLAI_SORT_SEQ, value);
	}
	/**
	 * getResultInt() throws NullPointerException when result is null; the nullSubst form avoids
	 * this.
	 */
	public int getResultInt(int nullSubst) { return this.result != null ? this.result.intValue() : nullSubst; }
	public int getResultInt() { return this.result.intValue(); }
	public void setResult(int value) { setResult(new Integer(value)); }

	/**
	 * Gets "result" column data value
	 * @param nullSubst Value to return if column contains a null instead of a data value
	 * @return Column's data value or <i>nullSubst</i> if the data value is null
	 */
	public Integer getResult(Integer nullSubst) { return this.result != null ? this.result : nullSubst; }

	/**
	 * Gets "result" column data value
 	 * @return Column's data value
	 */
	public Integer getResult() { return this.result; }

	/**
	 * Sets "result" column data value
	 */
	public void setResult(Integer value)
	{
		// The enum setter also ends up here, so it clears the SQL-expression flag too.
		this.result = value;
		haveSqlExprData[COLAI_RESULT] = false;
	}

	/**
	 * Sets SQL expression for "result" column
	 * @param value SQL expression containing value to be associated with this column
	 */
	public void setResultSqlExpr(String value)
	{
		setCustomSqlExpr(COLAI_RESULT, value);
	}

	/**
	 * Views the stored result id through LookupResultTypeTable.EnumeratedItem.getItemById.
	 */
	public LookupResultTypeTable.EnumeratedItem getResultEnum()
	{
	  return LookupResultTypeTable.EnumeratedItem.getItemById(getResult());
	}

	/**
	 * A null item stores a null result; otherwise the item's id is stored through the Integer
	 * setter.
	 */
	public void setResult(LookupResultTypeTable.EnumeratedItem val)
	{
	  setResult(val != null ? val.getIdAsInteger() : null);
	}

	/**
	 * Produces a debugging dump with a primary-key line and then one line per column. Each line
	 * shows the value and its Java class, adds a BIND AS note when the class of the bind value
	 * differs from the field's class, and ends by showing either the pending SQL expression or the
	 * text "No SQL Expr". A set id reads, for example, "id = 5 (java.lang.Integer) [No SQL Expr]".
	 */
	public String toString()
	{
		RelationshipTable table = (RelationshipTable) getTable();

		Object colObject = null;

		StringBuffer result = new StringBuffer();
		result.append("Primary Key = ");
		result.append(getActivePrimaryKeyValue());
		result.append("\n");

		result.append("id");
		result.append(" = ");
		// The bind value is fetched before the null test only so its class can be compared; it is
		// not used when the field is null.
		colObject = table.getIdColumn().getValueForSqlBindParam(id);
		if(this.id != null)
		{
			result.append(this.id.toString() + " (" + this.id.getClass().getName() + ")");
			if(! this.id.getClass().getName().equals(colObject.getClass().getName()))
				result.append("[BIND AS " + colObject.getClass().getName() + "]");
		}
		else
			result.append("NULL");
		if(haveSqlExprData[COLAI_ID])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_ID] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append("caption");
		result.append(" = ");
		colObject = table.getCaptionColumn().getValueForSqlBindParam(caption);
		if(this.caption != null)
		{
			result.append(this.caption.toString() + " (" + this.caption.getClass().getName() + ")");
			if(! this.caption.getClass().getName().equals(colObject.getClass().getName()))
				result.append("[BIND AS " + colObject.getClass().getName() + "]");
		}
		else
			result.append("NULL");
		if(haveSqlExprData[COLAI_CAPTION])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_CAPTION] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append("abbrev");
		result.append(" = ");
		colObject = table.getAbbrevColumn().getValueForSqlBindParam(abbrev);
		if(this.abbrev != null)
		{
			result.append(this.abbrev.toString() + " (" + this.abbrev.getClass().getName() + ")");
			if(! this.abbrev.getClass().getName().equals(colObject.getClass().getName()))
				result.append("[BIND AS " + colObject.getClass().getName() + "]");
		}
		else
			result.append("NULL");
		if(haveSqlExprData[COLAI_ABBREV])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_ABBREV] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append("group_name");
		result.append(" = ");
		colObject = table.getGroupNameColumn().getValueForSqlBindParam(groupName);
		if(this.groupName != null)
		{
			result.append(this.groupName.toString() + " (" + this.groupName.getClass().getName() + ")");
			if(! this.groupName.getClass().getName().equals(colObject.getClass().getName()))
				result.append("[BIND AS " + colObject.getClass().getName() + "]");
		}
		else
			result.append("NULL");
		if(haveSqlExprData[COLAI_GROUP_NAME])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_GROUP_NAME] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append("sort_seq");
		result.append(" = ");
		colObject = table.getSortSeqColumn().getValueForSqlBindParam(sortSeq);
		if(this.sortSeq != null)
		{
			result.append(this.sortSeq.toString() + " (" + this.sortSeq.getClass().getName() + ")");
			if(! this.sortSeq.getClass().getName().equals(colObject.getClass().getName()))
				result.append("[BIND AS " + colObject.getClass().getName() + "]");
		}
		else
			result.append("NULL");
		if(haveSqlExprData[COLAI_SORT_SEQ])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_SORT_SEQ] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		result.append("result");
		result.append(" = ");
		// this.result is written out in full here because the local StringBuffer named result
		// hides the field.
		colObject = table.getResultColumn().getValueForSqlBindParam(this.result);
		if(this.result != null)
		{
			result.append(this.result.toString() + " (" + this.result.getClass().getName() + ")");
			if(! this.result.getClass().getName().equals(colObject.getClass().getName()))
				result.append("[BIND AS " + colObject.getClass().getName() + "]");
		}
		else
			result.append("NULL");
		if(haveSqlExprData[COLAI_RESULT])
			result.append(" [SQL Expr: [" + sqlExprData[COLAI_RESULT] + "]]");
		else
			result.append(" [No SQL Expr]");
		result.append("\n");

		return result.toString();
	}
}

/*
 * Maps one book-info record between four forms: JDBC result sets, XML elements, dialog form
 * fields, and the value list used for DML statements. Six columns are held in fields (cr_stamp,
 * id, name, type, author, isbn). Each column has a name constant, an XML node name, a 1-based
 * result-set index and a 0-based array index, and every converter walks the columns in that same
 * order. Each plain setter clears the column's SQL-expression flag, while the ...SqlExpr setters
 * register an expression that getDataForDmlStatement then emits in place of a bound value. Date
 * and type conversions go through the column objects of the owning BookInfoTable, which each
 * conversion method reaches by casting getTable().
 */
package app.dal.domain.row;

import app.dal.DataAccessLayer;
import app.dal.domain.BookInfo;
import app.dal.table.BookInfoTable;
import app.dal.table.BookTypeTable;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xaf.sql.DmlStatement;
import com.netspective.sparx.xif.dal.AbstractRow;
import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Row;
import com.netspective.sparx.xif.db.DatabasePolicy;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BookInfoRow extends AbstractRow implements BookInfo
{
	/**
	 * Column names used as result-set labels in populateDataByNames(ResultSet, Map), as dialog
	 * field names, and as one of the two accepted XML element names.
	 */
	public static final String COLNAME_CR_STAMP = "cr_stamp";
	public static final String COLNAME_ID = "id";
	public static final String COLNAME_NAME = "name";
	public static final String COLNAME_TYPE = "type";
	public static final String COLNAME_AUTHOR = "author";
	public static final String COLNAME_ISBN = "isbn";
		
	/**
	 * XML element names, accepted alongside the column names. Only cr-stamp differs from its
	 * column name (hyphen versus underscore), so XML input may use either spelling for that
	 * column.
	 */
	public static final String NODENAME_CR_STAMP = "cr-stamp";
	public static final String NODENAME_ID = "id";
	public static final String NODENAME_NAME = "name";
	public static final String NODENAME_TYPE = "type";
	public static final String NODENAME_AUTHOR = "author";
	public static final String NODENAME_ISBN = "isbn";
	/**
	 * 1-based JDBC positions read by populateDataByIndexes, which therefore expects the select
	 * list to return the columns in exactly this order.
	 */
	public static final int COLRSI_CR_STAMP = 1;
	public static final int COLRSI_ID = 2;
	public static final int COLRSI_NAME = 3;
	public static final int COLRSI_TYPE = 4;
	public static final int COLRSI_AUTHOR = 5;
	public static final int COLRSI_ISBN = 6;
	/**
	 * 0-based slots shared by getData, the list built by getDataForDmlStatement, the ci array in
	 * populateDataByNames and the haveSqlExprData flags. For example, type is result-set column 4
	 * but array slot 3.
	 */
	public static final int COLAI_CR_STAMP = 0;
	public static final int COLAI_ID = 1;
	public static final int COLAI_NAME = 2;
	public static final int COLAI_TYPE = 3;
	public static final int COLAI_AUTHOR = 4;
	public static final int COLAI_ISBN = 5;

	/**
	 * Current column values, where null stands for SQL NULL. The type field holds the numeric id
	 * of a BookTypeTable.EnumeratedItem, not the item itself.
	 */
	protected java.util.Date crStamp;
	protected String id;
	protected String name;
	protected Integer type;
	protected String author;
	protected String isbn;

	public BookInfoRow(BookInfoTable table)
	{
		super(table);
	}

	/**
	 * The id column serves as the primary key, so toString's "Primary Key" line shows the same
	 * value as the id line.
	 */
	public Object getActivePrimaryKeyValue()
	{
		return getId();
	}

	/**
	 * Array order follows the COLAI_ constants, so getData()[COLAI_TYPE] is the type value.
	 */
	public Object[] getData()
	{
		return new Object[] { crStamp, id, name, type, author, isbn};
	}

	/**
	 * Two rows are equal only when all six values match through valuesAreEqual, including the
	 * creation stamp. Because the test uses instanceof, a subclass instance can compare equal to a
	 * BookInfoRow.
	 */
	public boolean equals(Object rhsObject)
	{
		if(this == rhsObject)
			return true;

		if (rhsObject == null)
			return false;

		if (!(rhsObject instanceof BookInfoRow))
			return false;

		BookInfoRow rhs = (BookInfoRow) rhsObject;
		if(! valuesAreEqual(getCrStamp(), rhs.getCrStamp()))
			return false;
		if(! valuesAreEqual(getId(), rhs.getId()))
			return false;
		if(! valuesAreEqual(getName(), rhs.getName()))
			return false;
		if(! valuesAreEqual(getType(), rhs.getType()))
			return false;
		if(! valuesAreEqual(getAuthor(), rhs.getAuthor()))
			return false;
		if(! valuesAreEqual(getIsbn(), rhs.getIsbn()))
			return false;
		return true;
	}

	/**
	 * Returns one entry per column in COLAI order. When a custom SQL expression is registered for
	 * DEFAULT_DBMS, that column's entry is a DmlStatement.CustomSql wrapping the expression.
	 * Otherwise the entry is the field value converted by the table's column object into its
	 * bind-parameter form.
	 */
	public List getDataForDmlStatement(DatabasePolicy databasePolicy)
	{
		List result = new ArrayList();

		BookInfoTable table = (BookInfoTable) getTable();

		result.add((haveSqlExprData(DEFAULT_DBMS, COLAI_CR_STAMP)) ? new DmlStatement.CustomSql(getCustomSqlExpr(COLAI_CR_STAMP, DEFAULT_DBMS)) : table.getCrStampColumn().getValueForSqlBindParam(crStamp) );
		result.add((haveSqlExprData(DEFAULT_DBMS, COLAI_ID)) ? new DmlStatement.CustomSql(getCustomSqlExpr(COLAI_ID, DEFAULT_DBMS)) : table.getIdColumn().getValueForSqlBindParam(id) );
		result.add((haveSqlExprData(DEFAULT_DBMS, COLAI_NAME)) ? new DmlStatement.CustomSql(getCustomSqlExpr(COLAI_NAME, DEFAULT_DBMS)) : table.getNameColumn().getValueForSqlBindParam(name) );
		result.add((haveSqlExprData(DEFAULT_DBMS, COLAI_TYPE)) ? new DmlStatement.CustomSql(getCustomSqlExpr(COLAI_TYPE, DEFAULT_DBMS)) : table.getTypeColumn().getValueForSqlBindParam(type) );
		result.add((haveSqlExprData(DEFAULT_DBMS, COLAI_AUTHOR)) ? new DmlStatement.CustomSql(getCustomSqlExpr(COLAI_AUTHOR, DEFAULT_DBMS)) : table.getAuthorColumn().getValueForSqlBindParam(author) );
		result.add((haveSqlExprData(DEFAULT_DBMS, COLAI_ISBN)) ? new DmlStatement.CustomSql(getCustomSqlExpr(COLAI_ISBN, DEFAULT_DBMS)) : table.getIsbnColumn().getValueForSqlBindParam(isbn) );
		return result;
	}

	/**
	 * Reads each column by its fixed COLRSI_ position and overwrites all six fields, clearing any
	 * registered SQL expressions through the setters.
	 */
	public void populateDataByIndexes(ResultSet rs) throws SQLException
	{
		setCrStamp((java.util.Date) rs.getObject(COLRSI_CR_STAMP));
		setId(rs.getString(COLRSI_ID));
		setName(rs.getString(COLRSI_NAME));
		// getInt returns 0 for SQL NULL, so wasNull must be checked immediately after that call.
		// This way a NULL type becomes null rather than 0.
		Integer typeTempVal = new Integer(rs.getInt(COLRSI_TYPE));
		setType(rs.wasNull() ? null : typeTempVal);
		setAuthor(rs.getString(COLRSI_AUTHOR));
		setIsbn(rs.getString(COLRSI_ISBN));
	}

	/**
	 * Looks each column up by name, so the result set may list its columns in any order or omit
	 * some of them.
	 */
	public void populateDataByNames(ResultSet rs, Map columnNamesIndex) throws SQLException
	{
		// When the caller has no prepared name-to-index map, one is built from this result set's
		// metadata.
		if(columnNamesIndex == null) columnNamesIndex = AbstractRow.getColumnNamesIndexMap(rs);

		// Entries follow COLAI order, so ci[COLAI_TYPE] holds the result-set position of the type
		// column. A null entry means that column is absent from the result set, and the matching
		// field then keeps its current value.
		Integer [] ci = {
			(Integer) columnNamesIndex.get(COLNAME_CR_STAMP),
			(Integer) columnNamesIndex.get(COLNAME_ID),
			(Integer) columnNamesIndex.get(COLNAME_NAME),
			(Integer) columnNamesIndex.get(COLNAME_TYPE),
			(Integer) columnNamesIndex.get(COLNAME_AUTHOR),
			(Integer) columnNamesIndex.get(COLNAME_ISBN),
		};

		if(ci[COLAI_CR_STAMP] != null) setCrStamp((java.util.Date) rs.getObject(ci[COLAI_CR_STAMP].intValue()));
		if(ci[COLAI_ID] != null) setId(rs.getString(ci[COLAI_ID].intValue()));
		if(ci[COLAI_NAME] != null) setName(rs.getString(ci[COLAI_NAME].intValue()));
		if(ci[COLAI_TYPE] != null)
		{
			Integer typeTempVal = new Integer(rs.getInt(ci[COLAI_TYPE].intValue()));
			setType(rs.wasNull() ? null : typeTempVal);
		}
		if(ci[COLAI_AUTHOR] != null) setAuthor(rs.getString(ci[COLAI_AUTHOR].intValue()));
		if(ci[COLAI_ISBN] != null) setIsbn(rs.getString(ci[COLAI_ISBN].intValue()));
	}

	/**
	 * Populate the members of this row from the given DOM Element.
	 * @param rowElem the element whose child elements hold the column values
	 * @throws java.text.ParseException the row data is not in an expected format
	 * @throws org.w3c.dom.DOMException the column text could not be read
	 */
    public void populateDataByNames(Element rowElem) throws java.text.ParseException, org.w3c.dom.DOMException
    {
		BookInfoTable table = (BookInfoTable) getTable();
		NodeList children = rowElem.getChildNodes();
		int numChildren = children.getLength();
        for(int i = 0; i < numChildren; i++)
        {
            Node child = children.item(i);
            // Text and comment nodes between the column elements are skipped, so indentation in
            // the XML does no harm.
            if (child.getNodeType() != Node.ELEMENT_NODE)
                continue;

            Element columnElem = (Element) child;
			String columnNodeName = columnElem.getNodeName();
			// Only the first child's value is read. An empty element such as <isbn/> yields null,
			// which is then stored or passed to the column's parse method.
			String columnText = columnElem.getFirstChild() != null ? columnElem.getFirstChild().getNodeValue() : null;
			// Each element is matched against both spellings of a column name, and unknown element
			// names are ignored. If the same column appears twice, the later element overwrites
			// the earlier one.
			if(COLNAME_CR_STAMP.equals(columnNodeName) || NODENAME_CR_STAMP.equals(columnNodeName))
				setCrStamp(table.getCrStampColumn().parse(columnText));
			else if(COLNAME_ID.equals(columnNodeName) || NODENAME_ID.equals(columnNodeName))
				setId(columnText);
			else if(COLNAME_NAME.equals(columnNodeName) || NODENAME_NAME.equals(columnNodeName))
				setName(columnText);
			else if(COLNAME_TYPE.equals(columnNodeName) || NODENAME_TYPE.equals(columnNodeName))
				setType(table.getTypeColumn().parse(columnText));
			else if(COLNAME_AUTHOR.equals(columnNodeName) || NODENAME_AUTHOR.equals(columnNodeName))
				setAuthor(columnText);
			else if(COLNAME_ISBN.equals(columnNodeName) || NODENAME_ISBN.equals(columnNodeName))
				setIsbn(columnText);
		}
    }

	/**
	 * Checks to see if an XML node name is valid for this data access row.
	 */
	public boolean isValidXmlNodeNameForColumn(String xmlNodeName)
	{
		// Accepts the same names as the populate methods. For example, both "cr-stamp" and
		// "cr_stamp" return true, while "title" returns false.
		if(COLNAME_CR_STAMP.equals(xmlNodeName) || NODENAME_CR_STAMP.equals(xmlNodeName))
			return true;
		else if(COLNAME_ID.equals(xmlNodeName) || NODENAME_ID.equals(xmlNodeName))
			return true;
		else if(COLNAME_NAME.equals(xmlNodeName) || NODENAME_NAME.equals(xmlNodeName))
			return true;
		else if(COLNAME_TYPE.equals(xmlNodeName) || NODENAME_TYPE.equals(xmlNodeName))
			return true;
		else if(COLNAME_AUTHOR.equals(xmlNodeName) || NODENAME_AUTHOR.equals(xmlNodeName))
			return true;
		else if(COLNAME_ISBN.equals(xmlNodeName) || NODENAME_ISBN.equals(xmlNodeName))
			return true;
		else
			return false;
	}

	/**
	 * Populate only the value given for the column that matches the XML node name given. This is different
	 * than {@link #populateDataByNames} since data is read from the given column and only for that column.
	 * @param xmlNodeName the name of the node that matches a column in this row.
	 * @param value the value to use for the column
	 * @param valueAppendable if TRUE, then value merely should be appended to the existing column data
	 * @return TRUE if the node name is a valid way to identify a column, FALSE if not
	 * @throws java.text.ParseException the value could not be parsed for the column
	 */
	public boolean populateDataForXmlNodeName(String xmlNodeName, String value, boolean valueAppendable) throws java.text.ParseException
	{
		BookInfoTable table = (BookInfoTable) getTable();
		// The creation stamp is parsed by its column and always replaced, even when
		// valueAppendable is true.
		if(COLNAME_CR_STAMP.equals(xmlNodeName) || NODENAME_CR_STAMP.equals(xmlNodeName))
			setCrStamp(table.getCrStampColumn().parse(value));
		else if(COLNAME_ID.equals(xmlNodeName) || NODENAME_ID.equals(xmlNodeName))
		{
			// Appending supports values delivered in pieces. With an existing id of "Moby" and
			// value " Dick", the result is "Moby Dick". When no value exists yet, the new value is
			// stored alone.
			if(valueAppendable)
			{
				String temp = getId();
				if(temp != null)
					value = temp + value;
			}
			setId(value);
		}
		else if(COLNAME_NAME.equals(xmlNodeName) || NODENAME_NAME.equals(xmlNodeName))
		{
			if(valueAppendable)
			{
				String temp = getName();
				if(temp != null)
					value = temp + value;
			}
			setName(value);
		}
		else if(COLNAME_TYPE.equals(xmlNodeName) || NODENAME_TYPE.equals(xmlNodeName))
		{
			// The type is resolved through the enumeration's parseItem rather than the column's
			// parse method, and valueAppendable is ignored. When parseItem returns null, a
			// ParseException at offset 0 is thrown and the type field is left unchanged.
			BookTypeTable.EnumeratedItem item = BookTypeTable.EnumeratedItem.parseItem(value);
			if(item == null)
				throw new java.text.ParseException("app.dal.table.BookTypeTable.EnumeratedItem was unable to parse '" + value + "'", 0);

			setType(item.getId());
		}
		else if(COLNAME_AUTHOR.equals(xmlNodeName) || NODENAME_AUTHOR.equals(xmlNodeName))
		{
			if(valueAppendable)
			{
				String temp = getAuthor();
				if(temp != null)
					value = temp + value;
			}
			setAuthor(value);
		}
		else if(COLNAME_ISBN.equals(xmlNodeName) || NODENAME_ISBN.equals(xmlNodeName))
		{
			if(valueAppendable)
			{
				String temp = getIsbn();
				if(temp != null)
					value = temp + value;
			}
			setIsbn(value);
		}
		else
			return false;

		// Reached only when one of the branches above matched, which tells the caller the node
		// name identified a column.
		return true;
	}

	/**
	 * Populate a column with the given SQL expression.
	 * @param xmlNodeName the name of the node that matches a column in this row.
	 * @param sqlExpr the SQL expression to use for the column
	 * @return TRUE if the node name is a valid way to identify a column, FALSE if not
	 */
	public boolean populateSqlExprForXmlNodeName(String xmlNodeName, String sqlExpr) throws java.text.ParseException
	{
		// Stores the expression through the column's ...SqlExpr setter so that
		// getDataForDmlStatement emits it instead of the value. Calling the plain setter for that
		// column afterwards clears it again. Unknown names return false without changing anything.
		if(COLNAME_CR_STAMP.equals(xmlNodeName) || NODENAME_CR_STAMP.equals(xmlNodeName))
			setCrStampSqlExpr(sqlExpr);
		else if(COLNAME_ID.equals(xmlNodeName) || NODENAME_ID.equals(xmlNodeName))
			setIdSqlExpr(sqlExpr);
		else if(COLNAME_NAME.equals(xmlNodeName) || NODENAME_NAME.equals(xmlNodeName))
			setNameSqlExpr(sqlExpr);
		else if(COLNAME_TYPE.equals(xmlNodeName) || NODENAME_TYPE.equals(xmlNodeName))
			setTypeSqlExpr(sqlExpr);
		else if(COLNAME_AUTHOR.equals(xmlNodeName) || NODENAME_AUTHOR.equals(xmlNodeName))
			setAuthorSqlExpr(sqlExpr);
		else if(COLNAME_ISBN.equals(xmlNodeName) || NODENAME_ISBN.equals(xmlNodeName))
			setIsbnSqlExpr(sqlExpr);
		else
			return false;

		return true;
	}

	/**
	 * Checks to see if an XML node name is valid for a child row.
	 */
	public boolean isValidXmlNodeNameForChildRow(String xmlNodeName)
	{
		if(! isParentRow())
			return false;

		String prefix = AbstractTable.convertTableNameForMapKey(xmlNodeName);
		DataAccessLayer dal = (DataAccessLayer) getTable().getParentSchema();
		return false;
	}

	public Row createChildRowForXmlNodeName(String xmlNodeName)
	{
		if(! isParentRow())
			return null;

		String prefix = AbstractTable.convertTableNameForMapKey(xmlNodeName);
		DataAccessLayer dal = (DataAccessLayer) getTable().getParentSchema();
		return null;
	}

	public void populateDataByNames(DialogContext dc, int mode)
	{
		BookInfoTable table = (BookInfoTable) getTable();
		Map fields = dc.getFieldStates();
		DialogContext.DialogFieldState dfs = null;
		// mode 0 sets only fields with a non-empty value, mode 1 sets every field present (empty ones as null)
		switch(mode)
		{
			case 0:
			{
				// The creation stamp is converted by the dialog field's own
				// getValueForSqlBindParam and cast to Date. The type, by contrast, is parsed by
				// the table's column object.
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_CR_STAMP);
				// In mode 0 a missing field, a null value or an empty string all leave the current
				// value in place. For example, a blank isbn field keeps the isbn read earlier.
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setCrStamp((java.util.Date) dfs.field.getValueForSqlBindParam(dfs.value));
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_ID);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setId(dfs.value);
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_NAME);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setName(dfs.value);
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_TYPE);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setType(table.getTypeColumn().parse(dfs.value));
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_AUTHOR);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setAuthor(dfs.value);
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_ISBN);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setIsbn(dfs.value);
			}
			break;

			case 1:
			{
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_CR_STAMP);
				// In mode 1 any field that is present overwrites the current value. An empty
				// creation stamp or type becomes null, but the string columns take the value as
				// given, so an empty isbn field stores "" rather than null.
				if(dfs != null)
					setCrStamp(dfs.value == null || dfs.value.length() <= 0 ? null : (java.util.Date) dfs.field.getValueForSqlBindParam(dfs.value));
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_ID);
				if(dfs != null)
					setId(dfs.value);
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_NAME);
				if(dfs != null)
					setName(dfs.value);
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_TYPE);
				if(dfs != null)
					setType(dfs.value == null || dfs.value.length() <= 0 ? null : table.getTypeColumn().parse(dfs.value));
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_AUTHOR);
				if(dfs != null)
					setAuthor(dfs.value);
				dfs = (DialogContext.DialogFieldState) fields.get(COLNAME_ISBN);
				if(dfs != null)
					setIsbn(dfs.value);
			}
			// Any mode other than 0 or 1 matches no case and leaves the row unchanged.
			break;

		}
	}

	/**
	 * columnNamesMap maps a column name to the dialog field that holds it, and it must not be null
	 * because it is consulted directly for every column.
	 */
	public void populateDataByNames(DialogContext dc, Map columnNamesMap, int mode)
	{
		BookInfoTable table = (BookInfoTable) getTable();
		Map fields = dc.getFieldStates();
		String columnName = null;
		DialogContext.DialogFieldState dfs = null;
		// mode 0 sets only fields with a non-empty value, mode 1 sets every field present (empty ones as null)
		switch(mode)
		{
			case 0:
			{
				columnName = (String) columnNamesMap.get(COLNAME_CR_STAMP);
				// A mapped name takes priority over the column name. With {"isbn" -> "book_isbn"},
				// the isbn comes from field book_isbn, while unmapped columns are read from fields
				// named like the columns.
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_CR_STAMP);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setCrStamp((java.util.Date) dfs.field.getValueForSqlBindParam(dfs.value));
				columnName = (String) columnNamesMap.get(COLNAME_ID);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_ID);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setId(dfs.value);
				columnName = (String) columnNamesMap.get(COLNAME_NAME);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_NAME);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setName(dfs.value);
				columnName = (String) columnNamesMap.get(COLNAME_TYPE);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_TYPE);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setType(table.getTypeColumn().parse(dfs.value));
				columnName = (String) columnNamesMap.get(COLNAME_AUTHOR);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_AUTHOR);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setAuthor(dfs.value);
				columnName = (String) columnNamesMap.get(COLNAME_ISBN);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_ISBN);
				if(dfs != null && dfs.value != null && dfs.value.length() > 0)
					setIsbn(dfs.value);
			}
			break;

			case 1:
			{
				columnName = (String) columnNamesMap.get(COLNAME_CR_STAMP);
				// Mode 1 follows the same null-versus-empty rules as the single-argument version;
				// only the source field name can differ.
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_CR_STAMP);
				if(dfs != null)
					setCrStamp(dfs.value == null || dfs.value.length() <= 0 ? null : (java.util.Date) dfs.field.getValueForSqlBindParam(dfs.value));
				columnName = (String) columnNamesMap.get(COLNAME_ID);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_ID);
				if(dfs != null)
					setId(dfs.value);
				columnName = (String) columnNamesMap.get(COLNAME_NAME);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_NAME);
				if(dfs != null)
					setName(dfs.value);
				columnName = (String) columnNamesMap.get(COLNAME_TYPE);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_TYPE);
				if(dfs != null)
					setType(dfs.value == null || dfs.value.length() <= 0 ? null : table.getTypeColumn().parse(dfs.value));
				columnName = (String) columnNamesMap.get(COLNAME_AUTHOR);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_AUTHOR);
				if(dfs != null)
					setAuthor(dfs.value);
				columnName = (String) columnNamesMap.get(COLNAME_ISBN);
				dfs = (DialogContext.DialogFieldState) fields.get(columnName != null ? columnName : COLNAME_ISBN);
				if(dfs != null)
					setIsbn(dfs.value);
			}
			break;

		}
	}

	/**
	 * Defaults to mode 0, so blank fields never erase values already held by the row.
	 */
	public void populateDataByNames(DialogContext dc)
	{
		populateDataByNames(dc, 0);
	}

	public void populateDataByNames(DialogContext dc, Map columnNamesMap)
	{
		// Same as above, but reads from renamed fields and also uses mode 0.
		populateDataByNames(dc, columnNamesMap, 0);
	}

	/**
	 * Works in the reverse direction, from the row to the dialog. The creation stamp and type are
	 * formatted by their column objects for this dialog, while the string columns are written as
	 * they are, including null.
	 */
	public void setData(DialogContext dc)
	{
		BookInfoTable table = (BookInfoTable) getTable();
		dc.setValue(COLNAME_CR_STAMP, table.getCrStampColumn().format(dc, getCrStamp()));
		dc.setValue(COLNAME_ID, getId());
		dc.setValue(COLNAME_NAME, getName());
		dc.setValue(COLNAME_TYPE, table.getTypeColumn().format(dc, getType()));
		dc.setValue(COLNAME_AUTHOR, getAuthor());
		dc.setValue(COLNAME_ISBN, getIsbn());
	}

	public void setData(DialogContext dc, Map columnNamesMap)
	{
		BookInfoTable table = (BookInfoTable) getTable();
		String columnName = null;
		columnName = (String) columnNamesMap.get(COLNAME_CR_STAMP);
		// Each column is written to its mapped field name when one exists, otherwise to the field
		// named like the column, mirroring the lookup in populateDataByNames.
		dc.setValue(columnName != null ? columnName : COLNAME_CR_STAMP, table.getCrStampColumn().format(dc, getCrStamp()));
		columnName = (String) columnNamesMap.get(COLNAME_ID);
		dc.setValue(columnName != null ? columnName : COLNAME_ID, getId());
		columnName = (String) columnNamesMap.get(COLNAME_NAME);
		dc.setValue(columnName != null ? columnName : COLNAME_NAME, getName());
		columnName = (String) columnNamesMap.get(COLNAME_TYPE);
		dc.setValue(columnName != null ? columnName : COLNAME_TYPE, table.getTypeColumn().format(dc, getType()));
		columnName = (String) columnNamesMap.get(COLNAME_AUTHOR);
		dc.setValue(columnName != null ? columnName : COLNAME_AUTHOR, getAuthor());
		columnName = (String) columnNamesMap.get(COLNAME_ISBN);
		dc.setValue(columnName != null ? columnName : COLNAME_ISBN, getIsbn());
	}

	/**
	 * Each getter that takes an argument returns that argument in place of null, leaving the
	 * stored field untouched.
	 */
	public java.util.Date getCrStamp(java.util.Date valueIfNull)
	{
		return crStamp != null ? crStamp : valueIfNull;
	}

	public java.util.Date getCrStamp()
	{
		return crStamp;
	}

	/**
	 * Assigning a plain value clears this column's slot in haveSqlExprData, so a previously
	 * registered SQL expression no longer replaces the value in DML statements.
	 */
	public void setCrStamp(java.util.Date value)
	{
		crStamp = value;
		haveSqlExprData[COLAI_CR_STAMP] = false;
	}

	/**
	 * Registers an SQL expression for this column through setCustomSqlExpr. The plain setter
	 * undoes it.
	 */
	public void setCrStampSqlExpr(String expr)
	{
		setCustomSqlExpr(COLAI_CR_STAMP, expr);
	}

	public String getId(String valueIfNull)
	{
		return id != null ? id : valueIfNull;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String value)
	{
		id = value;
		haveSqlExprData[COLAI_ID] = false;
	}

	public void setIdSqlExpr(String expr)
	{
		setCustomSqlExpr(COLAI_ID, expr);
	}

	public String getName(String valueIfNull)
	{
		return name != null ? name : valueIfNull;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
		haveSqlExprData[COLAI_NAME] = false;
	}

	public void setNameSqlExpr(String expr)
	{
		setCustomSqlExpr(COLAI_NAME, expr);
	}

	public int getTypeInt(int valueIfNull)
	{
		return type != null ? type.intValue() : valueIfNull;
	}

	/**
	 * Unboxes the stored type, so it throws NullPointerException when the type is null.
	 * getTypeInt(int) supplies a fallback instead.
	 */
	public int getTypeInt()
	{
		return type.intValue();
	}

	/**
	 * Boxes the value and delegates to setType(Integer), so the SQL-expression flag is cleared
	 * here too.
	 */
	public void setType(int value)
	{
		setType(new Integer(value));
	}

	public Integer getType(Integer valueIfNull)
	{
		return type != null ? type : valueIfNull;
	}

	public Integer getType()
	{
		return type;
	}

	public void setType(Integer value)
	{
		type = value;
		haveSqlExprData[COLAI_TYPE] = false;
	}

	public void setTypeSqlExpr(String expr)
	{
		setCustomSqlExpr(COLAI_TYPE, expr);
	}

	/**
	 * Looks up the enumerated book type whose id matches the stored type.
	 */
	public BookTypeTable.EnumeratedItem getTypeEnum()
	{
		return BookTypeTable.EnumeratedItem.getItemById(getType());
	}

	/**
	 * A null item clears the type. Otherwise the item's id is stored as an Integer.
	 */
	public void setType(BookTypeTable.EnumeratedItem mappedValue)
	{
		setType(mappedValue != null ? mappedValue.getIdAsInteger() : null);
	}

	public String getAuthor(String valueIfNull)
	{
		return author != null ? author : valueIfNull;
	}

	public String getAuthor()
	{
		return author;
	}

	public void setAuthor(String value)
	{
		author = value;
		haveSqlExprData[COLAI_AUTHOR] = false;
	}

	public void setAuthorSqlExpr(String expr)
	{
		setCustomSqlExpr(COLAI_AUTHOR, expr);
	}

	public String getIsbn(String valueIfNull)
	{
		return isbn != null ? isbn : valueIfNull;
	}

	public String getIsbn()
	{
		return isbn;
	}

	public void setIsbn(String value)
	{
		isbn = value;
		haveSqlExprData[COLAI_ISBN] = false;
	}

	public void setIsbnSqlExpr(String expr)
	{
		setCustomSqlExpr(COLAI_ISBN, expr);
	}

	/**
	 * Builds a multi-line dump: a primary-key line, then one line per column showing the value and
	 * its Java class, the bind class when it differs, and whether an SQL expression is registered.
	 */
	public String toString()
	{
		BookInfoTable table = (BookInfoTable) getTable();
		Object dataForDmlStmt = null; // reused a lot of times in the method below
		StringBuffer sb = new StringBuffer();

		sb.append("Primary Key = "); sb.append(getActivePrimaryKeyValue()); sb.append("\n");

		sb.append(COLNAME_CR_STAMP); sb.append(" = ");
		// The bind-parameter form is computed before the null test. "[BIND AS ...]" appears only
		// when the column converts the value to a different class, such as a Date that binds as
		// another date type.
		dataForDmlStmt = table.getCrStampColumn().getValueForSqlBindParam(crStamp);
		if(crStamp != null)
		{
			sb.append(crStamp.toString() + " (" + crStamp.getClass().getName() + ")");
			if(! crStamp.getClass().getName().equals(dataForDmlStmt.getClass().getName()))
				sb.append("[BIND AS " + dataForDmlStmt.getClass().getName() + "]");
		}
		else
			sb.append("NULL");
		// The expression marker reads the per-column haveSqlExprData(index) overload, unlike
		// getDataForDmlStatement, which checks DEFAULT_DBMS explicitly.
		if(haveSqlExprData(COLAI_CR_STAMP))
			sb.append(" [SQL Expr: [" + sqlExprDataToString(COLAI_CR_STAMP) + "]]");
		else
			sb.append(" [No SQL Expr]");
		sb.append("\n");

		sb.append(COLNAME_ID); sb.append(" = ");
		dataForDmlStmt = table.getIdColumn().getValueForSqlBindParam(id);
		if(id != null)
		{
			sb.append(id.toString() + " (" + id.getClass().getName() + ")");
			if(! id.getClass().getName().equals(dataForDmlStmt.getClass().getName()))
				sb.append("[BIND AS " + dataForDmlStmt.getClass().getName() + "]");
		}
		else
			sb.append("NULL");
		if(haveSqlExprData(COLAI_ID))
			sb.append(" [SQL Expr: [" + sqlExprDataToString(COLAI_ID) + "]]");
		else
			sb.append(" [No SQL Expr]");
		sb.append("\n");

		sb.append(COLNAME_NAME); sb.append(" = ");
		dataForDmlStmt = table.getNameColumn().getValueForSqlBindParam(name);
		if(name != null)
		{
			sb.append(name.toString() + " (" + name.getClass().getName() + ")");
			if(! name.getClass().getName().equals(dataForDmlStmt.getClass().getName()))
				sb.append("[BIND AS " + dataForDmlStmt.getClass().getName() + "]");
		}
		else
			sb.append("NULL");
		if(haveSqlExprData(COLAI_NAME))
			sb.append(" [SQL Expr: [" + sqlExprDataToString(COLAI_NAME) + "]]");
		else
			sb.append(" [No SQL Expr]");
		sb.append("\n");

		sb.append(COLNAME_TYPE); sb.append(" = ");
		dataForDmlStmt = table.getTypeColumn().getValueForSqlBindParam(type);
		if(type != null)
		{
			sb.append(type.toString() + " (" + type.getClass().getName() + ")");
			if(! type.getClass().getName().equals(dataForDmlStmt.getClass().getName()))
				sb.append("[BIND AS " + dataForDmlStmt.getClass().getName() + "]");
		}
		else
			sb.append("NULL");
		if(haveSqlExprData(COLAI_TYPE))
			sb.append(" [SQL Expr: [" + sqlExprDataToString(COLAI_TYPE) + "]]");
		else
			sb.append(" [No SQL Expr]");
		sb.append("\n");

		sb.append(COLNAME_AUTHOR); sb.append(" = ");
		dataForDmlStmt = table.getAuthorColumn().getValueForSqlBindParam(author);
		if(author != null)
		{
			sb.append(author.toString() + " (" + author.getClass().getName() + ")");
			if(! author.getClass().getName().equals(dataForDmlStmt.getClass().getName()))
				sb.append("[BIND AS " + dataForDmlStmt.getClass().getName() + "]");
		}
		else
			sb.append("NULL");
		if(haveSqlExprData(COLAI_AUTHOR))
			sb.append(" [SQL Expr: [" + sqlExprDataToString(COLAI_AUTHOR) + "]]");
		else
			sb.append(" [No SQL Expr]");
		sb.append("\n");

		sb.append(COLNAME_ISBN); sb.append(" = ");
		dataForDmlStmt = table.getIsbnColumn().getValueForSqlBindParam(isbn);
		if(isbn != null)
		{
			sb.append(isbn.toString() + " (" + isbn.getClass().getName() + ")");
			if(! isbn.getClass().getName().equals(dataForDmlStmt.getClass().getName()))
				sb.append("[BIND AS " + dataForDmlStmt.getClass().getName() + "]");
		}
		else
			sb.append("NULL");
		if(haveSqlExprData(COLAI_ISBN))
			sb.append(" [SQL Expr: [" + sqlExprDataToString(COLAI_ISBN) + "]]");
		else
			sb.append(" [No SQL Expr]");
		sb.append("\n");
		return sb.toString();
	}
}

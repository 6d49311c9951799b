/*
 * Holds one record of three columns, id, caption and abbreviation, and moves it between JDBC
 * result sets, XML elements, dialog field states and the value list for DML statements. Each
 * column has a fixed 1-based result-set index and a 0-based array index, and getData,
 * getDataForDmlStatement and the populate methods all rely on the order id, caption, abbrev.
 * Values go in through the typed setters, which clear the column's custom-SQL flag held in the
 * base class, while the SqlExpr setters mark a column to be written as a raw SQL expression
 * instead. The AgeRangeUnitTable owning the row supplies the column objects used to parse, format
 * and convert values for binding.
 */
package app.dal.domain.row;

import app.dal.DataAccessLayer;
import app.dal.domain.AgeRangeUnit;
import app.dal.table.AgeRangeUnitTable;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xaf.sql.DmlStatement;
import com.netspective.sparx.xif.dal.AbstractRow;
import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Row;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The row manager class for the AgeRangeUnit data access object.
 */
public class AgeRangeUnitRow extends AbstractRow implements AgeRangeUnit
{
  // column names
  public static final String COLNAME_ID = "id";
  public static final String COLNAME_CAPTION = "caption";
  public static final String COLNAME_ABBREV = "abbrev";

  // XML node names
  public static final String NODENAME_ID = "id";
  /**
   * Node names equal the column names, so the paired checks in the XML methods match the same
   * strings.
   */
  public static final String NODENAME_CAPTION = "caption";
  public static final String NODENAME_ABBREV = "abbrev";

  // row schema indexes
  public static final int COLRSI_ID = 1;
  /**
   * Result-set indexes are 1-based as JDBC requires, so caption is read as the second column and
   * abbrev as the third.
   */
  public static final int COLRSI_CAPTION = 2;
  public static final int COLRSI_ABBREV = 3;

  // array indexes
  public static final int COLAI_ID = COLRSI_ID - 1;
  /**
   * Array indexes are the result-set indexes minus one, e.g. COLAI_CAPTION = 2 - 1 = 1, matching
   * caption's slot in getData and in the base class's SQL expression arrays.
   */
  public static final int COLAI_CAPTION = COLRSI_CAPTION - 1;
  public static final int COLAI_ABBREV = COLRSI_ABBREV - 1;

  // data
  protected Integer id;
  protected String caption;
  protected String abbrev;

  /**
   * Methods below cast getTable() to AgeRangeUnitTable, so the row expects to be built with that
   * table type.
   */
  public AgeRangeUnitRow(AgeRangeUnitTable table)
  {
    super(table);
  }

  /**
   * The primary key is the id alone, null when no id has been set.
   */
  public Object getActivePrimaryKeyValue()
  {
    return getId();
  }

  public Object[] getData()
  {
    // Order id, caption, abbrev matches the COLAI indexes.
    return new Object[]
    { id, caption, abbrev };
  }

  public boolean equals(Object obj)
  {
    if (this == obj) return true;

    if (obj == null) return false;

    if (!(obj instanceof AgeRangeUnitRow)) return false;

    // Rows are equal when all three column values match through valuesAreEqual; the owning table
    // and any pending SQL expressions are not compared.
    AgeRangeUnitRow theOtherRow = (AgeRangeUnitRow) obj;
    if (! valuesAreEqual(this.getId(), theOtherRow.getId())) return false;
    if (! valuesAreEqual(this.getCaption(), theOtherRow.getCaption())) return false;
    if (! valuesAreEqual(this.getAbbrev(), theOtherRow.getAbbrev())) return false;

    return true;
  }

  public List getDataForDmlStatement(com.netspective.sparx.xif.db.DatabasePolicy dbPolicy)
  {
    // One entry per column in COLAI order: a column with a custom SQL expression contributes that
    // expression wrapped as DmlStatement.CustomSql, any other column the bind value its table
    // column derives from the field.
    List result = new ArrayList();
    AgeRangeUnitTable table = (AgeRangeUnitTable) getTable();
    result.add(haveSqlExprData[COLRSI_ID-1] ? new DmlStatement.CustomSql(sqlExprData[COLRSI_ID-1]) : table.getIdColumn().getValueForSqlBindParam(id));
    result.add(haveSqlExprData[COLRSI_CAPTION-1] ? new DmlStatement.CustomSql(sqlExprData[COLRSI_CAPTION-1]) : table.getCaptionColumn().getValueForSqlBindParam(caption));
    result.add(haveSqlExprData[COLRSI_ABBREV-1] ? new DmlStatement.CustomSql(sqlExprData[COLRSI_ABBREV-1]) : table.getAbbrevColumn().getValueForSqlBindParam(abbrev));

    return result;
  }

  public void populateDataByIndexes(ResultSet rs) throws SQLException
  {
    // getInt returns 0 for a SQL NULL, so wasNull, which must be checked right after this read,
    // tells a stored 0 from NULL and keeps id null in the latter case.
    Integer id_nullableTemp = new Integer(rs.getInt(COLRSI_ID));
    setId(rs.wasNull() ? null : id_nullableTemp);
    // getString already yields null for a SQL NULL, so caption and abbrev need no wasNull check.
    setCaption(rs.getString(COLRSI_CAPTION));
    setAbbrev(rs.getString(COLRSI_ABBREV));
  }

  public void populateDataByNames(ResultSet rs, Map columnNamesIndexMap) throws SQLException
  {
    // Without a supplied map one is built from the result set, so passing a map lets many rows
    // reuse one lookup.
    if(columnNamesIndexMap == null) columnNamesIndexMap = AbstractRow.getColumnNamesIndexMap(rs);
    Integer id_nullableTemp;
    Integer index;
    // A column missing from the map leaves its field unchanged, so a query selecting only caption
    // keeps the current id and abbrev.
    index = (Integer) columnNamesIndexMap.get(COLNAME_ID);
    if(index != null)
    {
      id_nullableTemp = new Integer(rs.getInt(index.intValue()));
      setId(rs.wasNull() ? null : id_nullableTemp);
    }
    index = (Integer) columnNamesIndexMap.get(COLNAME_CAPTION);
    if(index != null)
      setCaption(rs.getString(index.intValue()));
    index = (Integer) columnNamesIndexMap.get(COLNAME_ABBREV);
    if(index != null)
      setAbbrev(rs.getString(index.intValue()));
  }

  public void populateDataByNames(Element parentElem) throws java.text.ParseException, DOMException
  {
    AgeRangeUnitTable table = (AgeRangeUnitTable) getTable();
    // Only element children are read; text such as whitespace between elements is skipped, and
    // element names that match no column are ignored.
    NodeList nl = parentElem.getChildNodes();

    for(int i = 0, n = nl.getLength(); i < n; i++)
    {
      Node node = nl.item(i);
      if(node.getNodeType() != Node.ELEMENT_NODE)
        continue;

      Element elem = (Element) node;
      String nName = elem.getNodeName();
      // An empty element such as <caption/> has no child node, so its value is null.
      String eValue = elem.getFirstChild() != null ? elem.getFirstChild().getNodeValue() : null;

      if(NODENAME_ID.equals(nName) || COLNAME_ID.equals(nName))
      {
        // The id text goes through the table's id column parser, which can raise the declared
        // ParseException; caption and abbrev store the raw text.
        setId(table.getIdColumn().parse(eValue));
        continue;
      }

      if(NODENAME_CAPTION.equals(nName) || COLNAME_CAPTION.equals(nName))
      {
        setCaption(eValue);
        continue;
      }

      if(NODENAME_ABBREV.equals(nName) || COLNAME_ABBREV.equals(nName))
      {
        setAbbrev(eValue);
        continue;
      }

    }
  }

  public boolean isValidXmlNodeNameForColumn(String nName)
  {
    if(NODENAME_ID.equals(nName) || COLNAME_ID.equals(nName))
    {
      return true;
    }

    if(NODENAME_CAPTION.equals(nName) || COLNAME_CAPTION.equals(nName))
    {
      return true;
    }

    if(NODENAME_ABBREV.equals(nName) || COLNAME_ABBREV.equals(nName))
    {
      return true;
    }

    return false;
  }

  /**
   * Sets one column from one node's text and reports whether the name was a column; with
   * appendValue set, string columns are joined to their current value, e.g. caption "Mo" plus
   * "nths" gives "Months", while id is always parsed and replaced.
   */
  public boolean populateDataForXmlNodeName(String nName, String eValue, boolean appendValue) throws java.text.ParseException
  {
    AgeRangeUnitTable table = (AgeRangeUnitTable) getTable();

    if(NODENAME_ID.equals(nName) || COLNAME_ID.equals(nName))
    {
      setId(table.getIdColumn().parse(eValue));
      return true;
    }

    if(NODENAME_CAPTION.equals(nName) || COLNAME_CAPTION.equals(nName))
    {
      if(appendValue)
      {
        String prevValue = getCaption();
        // With no current value the new text is used alone rather than being prefixed with "null".
        if(prevValue != null)
          eValue = prevValue + eValue;
      }
      setCaption(eValue);
      return true;
    }

    if(NODENAME_ABBREV.equals(nName) || COLNAME_ABBREV.equals(nName))
    {
      if(appendValue)
      {
        String prevValue = getAbbrev();
        if(prevValue != null)
          eValue = prevValue + eValue;
      }
      setAbbrev(eValue);
      return true;
    }

    return false;
  }

  public boolean isValidXmlNodeNameForChildRow(String nName)
  {
    // Only a parent row may take child rows; any other row returns false at once.
    if(! isParentRow()) return false;

    String childRowVarName = AbstractTable.convertTableNameForMapKey(nName);
    DataAccessLayer schema = (DataAccessLayer) getTable().getParentSchema();

    return false;
  }

  public Row createChildRowForXmlNodeName(String nName)
  {
    // A row that is not a parent gets null at once.
    if(! isParentRow()) return null;

    String childRowVarName = AbstractTable.convertTableNameForMapKey(nName);
    DataAccessLayer schema = (DataAccessLayer) getTable().getParentSchema();

    return null;
  }

  public void populateDataByNames(DialogContext dc, int forAction)
  {
    AgeRangeUnitTable table = (AgeRangeUnitTable) getTable();
    Map ds = dc.getFieldStates();
    DialogContext.DialogFieldState dfs;
    String s;

    // Action values other than 0 and 1 leave the row unchanged.
    switch(forAction)
    {
      // only non-empty field values are taken
      case 0:
        dfs = (DialogContext.DialogFieldState) ds.get(COLNAME_ID);
        if(dfs != null && (s = dfs.value) != null && s.length() > 0) setId(table.getIdColumn().parse(s));
        dfs = (DialogContext.DialogFieldState) ds.get(COLNAME_CAPTION);
        if(dfs != null && (s = dfs.value) != null && s.length() > 0) setCaption(s);
        dfs = (DialogContext.DialogFieldState) ds.get(COLNAME_ABBREV);
        if(dfs != null && (s = dfs.value) != null && s.length() > 0) setAbbrev(s);
        break;

      // every present field is taken, empty ones included
      case 1:
        dfs = (DialogContext.DialogFieldState) ds.get(COLNAME_ID);
        // An empty or null id becomes null rather than being parsed, while caption and abbrev keep
        // the exact value, empty strings included.
        if(dfs != null) setId((s = dfs.value) == null || s.length() <= 0 ? null : table.getIdColumn().parse(s));
        dfs = (DialogContext.DialogFieldState) ds.get(COLNAME_CAPTION);
        if(dfs != null) setCaption(dfs.value);
        dfs = (DialogContext.DialogFieldState) ds.get(COLNAME_ABBREV);
        if(dfs != null) setAbbrev(dfs.value);
        break;

    }
  }

  /**
   * columnsMap maps a column name to the dialog field holding it; a column with no entry is looked
   * up under its own name, so an empty map acts like the form without a map.
   */
  public void populateDataByNames(DialogContext dc, Map columnsMap, int forAction)
  {
    AgeRangeUnitTable table = (AgeRangeUnitTable) getTable();
    Map ds = dc.getFieldStates();
    DialogContext.DialogFieldState dfs;
    String s;
    String fieldName;

    switch(forAction)
    {
      // only non-empty field values are taken
      case 0:
        fieldName = (String) columnsMap.get(COLNAME_ID); if(fieldName == null) fieldName = COLNAME_ID;
        dfs = (DialogContext.DialogFieldState) ds.get(fieldName);
        if(dfs != null && (s = dfs.value) != null && s.length() > 0) setId(table.getIdColumn().parse(s));
        fieldName = (String) columnsMap.get(COLNAME_CAPTION); if(fieldName == null) fieldName = COLNAME_CAPTION;
        dfs = (DialogContext.DialogFieldState) ds.get(fieldName);
        if(dfs != null && (s = dfs.value) != null && s.length() > 0) setCaption(s);
        fieldName = (String) columnsMap.get(COLNAME_ABBREV); if(fieldName == null) fieldName = COLNAME_ABBREV;
        dfs = (DialogContext.DialogFieldState) ds.get(fieldName);
        if(dfs != null && (s = dfs.value) != null && s.length() > 0) setAbbrev(s);
        break;

      // every present field is taken, empty ones included
      case 1:
        fieldName = (String) columnsMap.get(COLNAME_ID); if(fieldName == null) fieldName = COLNAME_ID;
        dfs = (DialogContext.DialogFieldState) ds.get(fieldName);
        if(dfs != null) setId((s = dfs.value) == null || s.length() <= 0 ? null : table.getIdColumn().parse(s));
        fieldName = (String) columnsMap.get(COLNAME_CAPTION); if(fieldName == null) fieldName = COLNAME_CAPTION;
        dfs = (DialogContext.DialogFieldState) ds.get(fieldName);
        if(dfs != null) setCaption(dfs.value);
        fieldName = (String) columnsMap.get(COLNAME_ABBREV); if(fieldName == null) fieldName = COLNAME_ABBREV;
        dfs = (DialogContext.DialogFieldState) ds.get(fieldName);
        if(dfs != null) setAbbrev(dfs.value);
        break;

    }
  }

  /**
   * Uses action 0, so empty fields never overwrite current values.
   */
  public void populateDataByNames(DialogContext dc)
  {
    populateDataByNames(dc, 0);
  }

  public void populateDataByNames(DialogContext dc, Map columnsMap)
  {
    populateDataByNames(dc, columnsMap, 0);
  }

  /**
   * Copies the row into the dialog under the column names; id is formatted by its column, while
   * caption and abbrev pass through unchanged, null included.
   */
  public void setData(DialogContext dc)
  {
    AgeRangeUnitTable table = (AgeRangeUnitTable) getTable();

    dc.setValue(COLNAME_ID, table.getIdColumn().format(dc, getId()));
    dc.setValue(COLNAME_CAPTION, getCaption());
    dc.setValue(COLNAME_ABBREV, getAbbrev());
  }

  /**
   * Each column goes to the field named in columnsMap when it has an entry, otherwise to the field
   * named after the column.
   */
  public void setData(DialogContext dc, Map columnsMap)
  {
    AgeRangeUnitTable table = (AgeRangeUnitTable) getTable();
    String fieldName;

    fieldName = (String) columnsMap.get(COLNAME_ID); if(fieldName == null) fieldName = COLNAME_ID;
    dc.setValue(fieldName, table.getIdColumn().format(dc, getId()));
    fieldName = (String) columnsMap.get(COLNAME_CAPTION); if(fieldName == null) fieldName = COLNAME_CAPTION;
    dc.setValue(fieldName, getCaption());
    fieldName = (String) columnsMap.get(COLNAME_ABBREV); if(fieldName == null) fieldName = COLNAME_ABBREV;
    dc.setValue(fieldName, getAbbrev());
  }

  /**
   * Returns the fallback when id is null, e.g. getIdInt(-1) gives -1 on a row with no id.
   */
  public int getIdInt(int defaultValue)
  {
    return id != null ? id.intValue() : defaultValue;
  }

  public int getIdInt()
  {
    // Unboxing a null id throws NullPointerException, so use this form only once id is known to be
    // set.
    return this.id.intValue();
  }

  public void setId(int value)
  {
    // Delegates to the Integer setter so the SQL expression flag is cleared the same way.
    setId(new Integer(value));
  }

  public Integer getId(Integer defaultValue)
  {
    return id != null ? id : defaultValue;
  }

  public Integer getId()
  {
    return id;
  }

  public void setId(Integer value)
  {
    // A plain value replaces any custom SQL expression: clearing the flag makes
    // getDataForDmlStatement bind this value again.
    this.id = value;
    haveSqlExprData[COLRSI_ID-1] = false;
  }

  public void setIdSqlExpr(String sqlExpr)
  {
    // Hands the expression to the base class at id's array slot; a later setId clears its flag
    // again.
    setCustomSqlExpr(COLAI_ID, sqlExpr);
  }

  public String getCaption(String defaultValue)
  {
    return caption != null ? caption : defaultValue;
  }

  public String getCaption()
  {
    return caption;
  }

  public void setCaption(String value)
  {
    this.caption = value;
    haveSqlExprData[COLRSI_CAPTION-1] = false;
  }

  public void setCaptionSqlExpr(String sqlExpr)
  {
    setCustomSqlExpr(COLAI_CAPTION, sqlExpr);
  }

  public String getAbbrev(String defaultValue)
  {
    return abbrev != null ? abbrev : defaultValue;
  }

  public String getAbbrev()
  {
    return abbrev;
  }

  public void setAbbrev(String value)
  {
    this.abbrev = value;
    haveSqlExprData[COLRSI_ABBREV-1] = false;
  }

  public void setAbbrevSqlExpr(String sqlExpr)
  {
    setCustomSqlExpr(COLAI_ABBREV, sqlExpr);
  }

  /**
   * Builds a multi-line debug dump: the primary key, then for each column its value and Java
   * class, a BIND AS note when the bind value's class differs from the field's, and whether a SQL
   * expression is set.
   */
  public String toString()
  {
    AgeRangeUnitTable table = (AgeRangeUnitTable) getTable();
    Object bindValue = null;
    StringBuffer sb = new StringBuffer();

    sb.append("Primary Key = ");
    sb.append(getActivePrimaryKeyValue());
    sb.append("\n");
    
    sb.append(COLNAME_ID);
    sb.append(" = ");
    // The bind value serves only to compare its class with the field's; a null field prints NULL
    // instead.
    bindValue = table.getIdColumn().getValueForSqlBindParam(this.id);
    if(this.id != null)
    {
      sb.append(this.id.toString() + " (" + this.id.getClass().getName() + ")");
      if(! this.id.getClass().getName().equals(bindValue.getClass().getName()))
        sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
    }
    else
      sb.append("NULL");
    // The expression text is printed only while the column's flag is set.
    if(super.haveSqlExprData[COLRSI_ID - 1])
      sb.append(" [SQL Expr: [" + super.sqlExprData[COLRSI_ID - 1] + "]]");
    else
      sb.append(" [No SQL Expr]");
    sb.append("\n");

    sb.append(COLNAME_CAPTION);
    sb.append(" = ");
    bindValue = table.getCaptionColumn().getValueForSqlBindParam(this.caption);
    if(this.caption != null)
    {
      sb.append(this.caption.toString() + " (" + this.caption.getClass().getName() + ")");
      if(! this.caption.getClass().getName().equals(bindValue.getClass().getName()))
        sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
    }
    else
      sb.append("NULL");
    if(super.haveSqlExprData[COLRSI_CAPTION - 1])
      sb.append(" [SQL Expr: [" + super.sqlExprData[COLRSI_CAPTION - 1] + "]]");
    else
      sb.append(" [No SQL Expr]");
    sb.append("\n");

    sb.append(COLNAME_ABBREV);
    sb.append(" = ");
    bindValue = table.getAbbrevColumn().getValueForSqlBindParam(this.abbrev);
    if(this.abbrev != null)
    {
      sb.append(this.abbrev.toString() + " (" + this.abbrev.getClass().getName() + ")");
      if(! this.abbrev.getClass().getName().equals(bindValue.getClass().getName()))
        sb.append("[BIND AS " + bindValue.getClass().getName() + "]");
    }
    else
      sb.append("NULL");
    if(super.haveSqlExprData[COLRSI_ABBREV - 1])
      sb.append(" [SQL Expr: [" + super.sqlExprData[COLRSI_ABBREV - 1] + "]]");
    else
      sb.append(" [No SQL Expr]");
    sb.append("\n");

    return sb.toString();
  }
}

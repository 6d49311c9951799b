/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xif.dal;

import com.netspective.sparx.xaf.sql.DmlStatement;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;

public abstract class AbstractRow implements Row
{
    public static final String DEFAULT_DBMS = "default";

    /**
     * One slot per column of the table, in the table's column order.
     */
    protected boolean[] haveSqlExprData;
    protected String[] sqlExprData;
    private AbstractTable table;

    public AbstractRow(AbstractTable table)
    {
        this.table = table;
        haveSqlExprData = new boolean[table.getAllColumns().length];
        sqlExprData = new String[haveSqlExprData.length];
    }

    public AbstractTable getTable()
    {
        return table;
    }

    /**
     * A row of a table without a primary key has no key value.
     */
    public Object getActivePrimaryKeyValue()
    {
        return null;
    }

    public void setCustomSqlExpr(int columnIndex, String expr)
    {
        sqlExprData[columnIndex] = expr;
        haveSqlExprData[columnIndex] = expr != null;
    }

    public boolean haveSqlExprData(int columnIndex)
    {
        return haveSqlExprData[columnIndex];
    }

    /**
     * Expressions are held once for every database, so the dbms only names which one asks.
     */
    public boolean haveSqlExprData(String dbms, int columnIndex)
    {
        return haveSqlExprData[columnIndex];
    }

    public String getCustomSqlExpr(int columnIndex, String dbms)
    {
        return sqlExprData[columnIndex];
    }

    public String sqlExprDataToString(int columnIndex)
    {
        return sqlExprData[columnIndex];
    }

    public boolean valuesAreEqual(Object value, Object other)
    {
        return value == null ? other == null : value.equals(other);
    }

    public boolean isParentRow()
    {
        return false;
    }

    public boolean beforeInsert(ConnectionContext cc, DmlStatement stmt) throws NamingException, SQLException
    {
        return true;
    }

    public boolean beforeUpdate(ConnectionContext cc, DmlStatement stmt) throws NamingException, SQLException
    {
        return true;
    }

    public void afterInsert(ConnectionContext cc) throws NamingException, SQLException
    {
    }

    /**
     * Maps each column of the result set to its 1-based index under its lower-case name.
     */
    public static Map getColumnNamesIndexMap(ResultSet rs) throws SQLException
    {
        ResultSetMetaData meta = rs.getMetaData();
        Map result = new HashMap();
        for(int i = 1; i <= meta.getColumnCount(); i++)
            result.put(meta.getColumnLabel(i).toLowerCase(), Integer.valueOf(i));
        return result;
    }
}

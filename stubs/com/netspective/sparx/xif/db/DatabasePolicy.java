/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xif.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The policy for HSQLDB. Whether an auto-increment column stays in the DML is chosen when the
 * policy is made: if it stays, its value is the next of the column's sequence, taken before the
 * statement runs; if not, the column leaves the statement and the identity that the database
 * generated is read after it.
 */
public class DatabasePolicy
{
    private boolean retainAutoIncColInDml;

    public DatabasePolicy(boolean retainAutoIncColInDml)
    {
        this.retainAutoIncColInDml = retainAutoIncColInDml;
    }

    public String getDBMSName()
    {
        return "hsqldb";
    }

    public boolean retainAutoIncColInDml()
    {
        return retainAutoIncColInDml;
    }

    public Object handleAutoIncPreDmlExecute(Connection conn, String seqName, String colName) throws SQLException
    {
        return queryValue(conn, "call next value for " + seqName);
    }

    public Object handleAutoIncPostDmlExecute(Connection conn, String seqOrTableName, String colName, Object autoIncColValue) throws SQLException
    {
        return retainAutoIncColInDml ? autoIncColValue : queryValue(conn, "call identity()");
    }

    private Object queryValue(Connection conn, String sql) throws SQLException
    {
        Statement stmt = conn.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(sql);
            rs.next();
            return rs.getObject(1);
        }
        finally
        {
            stmt.close();
        }
    }
}

/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xaf.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns and values of one insert, or of one update when a where condition is given. A
 * CustomSql value goes into the SQL text as given; every other value is bound as a parameter.
 */
public class DmlStatement
{
    static public class CustomSql
    {
        private String sql;

        public CustomSql(String sql)
        {
            this.sql = sql;
        }

        public String toString()
        {
            return sql;
        }
    }

    private String tableName;
    private List columnNames;
    private List columnValues;
    private String whereCond;
    private Object whereBindValue;
    private String sql;

    public DmlStatement(String tableName, List columnNames, List columnValues, String whereCond, Object whereBindValue)
    {
        this.tableName = tableName;
        this.columnNames = new ArrayList(columnNames);
        this.columnValues = new ArrayList(columnValues);
        this.whereCond = whereCond;
        this.whereBindValue = whereBindValue;
        createSql();
    }

    /**
     * A value that turns a CustomSql into a parameter, or back, changes the SQL text as well.
     */
    public void updateValue(int index, Object value)
    {
        columnValues.set(index, value);
        createSql();
    }

    public void removeColumn(String columnName)
    {
        int index = columnNames.indexOf(columnName);
        if(index >= 0)
        {
            columnNames.remove(index);
            columnValues.remove(index);
        }
    }

    public String createSql()
    {
        StringBuffer names = new StringBuffer();
        StringBuffer values = new StringBuffer();
        for(int i = 0; i < columnNames.size(); i++)
        {
            Object value = columnValues.get(i);
            String valueSql = value instanceof CustomSql ? value.toString() : "?";
            if(i > 0)
            {
                names.append(", ");
                values.append(", ");
            }
            names.append(columnNames.get(i));
            values.append(whereCond == null ? valueSql : columnNames.get(i) + " = " + valueSql);
        }
        if(whereCond == null)
            sql = "insert into " + tableName + " (" + names + ") values (" + values + ")";
        else
            sql = "update " + tableName + " set " + values + " where " + whereCond;
        return sql;
    }

    /**
     * Runs the SQL as last created and gives the number of records it changed.
     */
    public int execute(Connection conn) throws SQLException
    {
        PreparedStatement stmt = conn.prepareStatement(sql);
        try
        {
            int param = 1;
            for(int i = 0; i < columnValues.size(); i++)
            {
                if(! (columnValues.get(i) instanceof CustomSql))
                    stmt.setObject(param++, columnValues.get(i));
            }
            if(whereCond != null)
                stmt.setObject(param, whereBindValue);
            return stmt.executeUpdate();
        }
        finally
        {
            stmt.close();
        }
    }
}

/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xif.dal;

import com.netspective.sparx.xaf.sql.DmlStatement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

public abstract class AbstractTable implements Table
{
    private Schema parentSchema;
    private String name;
    private Column[] allColumns = new Column[0];

    public AbstractTable(Schema parentSchema, String name)
    {
        this.parentSchema = parentSchema;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public Schema getParentSchema()
    {
        return parentSchema;
    }

    public Column[] getAllColumns()
    {
        return allColumns;
    }

    public void setAllColumns(Column[] allColumns)
    {
        this.allColumns = allColumns;
    }

    /**
     * Spelled as the rows spell their column nodes: lower case, with '-' for '_'.
     */
    public String getNameForXmlNode()
    {
        return name.toLowerCase().replace('_', '-');
    }

    public String getNameForMapKey()
    {
        return convertTableNameForMapKey(name);
    }

    /**
     * A table name and its XML node name give the same key.
     */
    public static String convertTableNameForMapKey(String name)
    {
        return name.toUpperCase().replace('-', '_');
    }

    public Row createRow()
    {
        throw new UnsupportedOperationException("Table " + name + " has no row class");
    }

    public Rows createRows()
    {
        throw new UnsupportedOperationException("Table " + name + " has no rows class");
    }

    public Row getRecordByPrimaryKey(ConnectionContext cc, Object value, Row row) throws NamingException, SQLException
    {
        for(int i = 0; i < allColumns.length; i++)
        {
            if(((AbstractColumn) allColumns[i]).isNaturalPrimaryKey())
                return getRecordByEquality(cc, allColumns[i].getName(), value, row);
        }
        throw new SQLException("Table " + name + " has no primary key");
    }

    /**
     * The first record whose column equals the value, or null when there is none.
     */
    public Row getRecordByEquality(ConnectionContext cc, String colName, Object value, Row row) throws NamingException, SQLException
    {
        PreparedStatement stmt = prepareSelect(cc.getConnection(), colName, value);
        try
        {
            ResultSet rs = stmt.executeQuery();
            if(! rs.next())
                return null;
            if(row == null)
                row = createRow();
            row.populateDataByNames(rs, null);
            return row;
        }
        finally
        {
            stmt.close();
        }
    }

    public Rows getRecordsByEquality(ConnectionContext cc, String colName, Object value, Rows rows) throws NamingException, SQLException
    {
        PreparedStatement stmt = prepareSelect(cc.getConnection(), colName, value);
        try
        {
            if(rows == null)
                rows = createRows();
            rows.populateDataByNames(stmt.executeQuery());
            return rows;
        }
        finally
        {
            stmt.close();
        }
    }

    public int deleteRecordsByEquality(ConnectionContext cc, String colName, Object value) throws NamingException, SQLException
    {
        PreparedStatement stmt = cc.getConnection().prepareStatement("delete from " + getSqlName() + " where " + colName + " = ?");
        try
        {
            stmt.setObject(1, value);
            return stmt.executeUpdate();
        }
        finally
        {
            stmt.close();
        }
    }

    public boolean insert(ConnectionContext cc, Row row) throws NamingException, SQLException
    {
        DmlStatement stmt = new DmlStatement(getSqlName(), getColumnNames(), row.getDataForDmlStatement(cc.getDatabasePolicy()), null, null);
        if(! row.beforeInsert(cc, stmt))
            return false;
        stmt.execute(cc.getConnection());
        row.afterInsert(cc);
        return true;
    }

    /**
     * True when a record matched whereCond, bound to bindValue, and was updated.
     */
    public boolean update(ConnectionContext cc, Row row, String whereCond, Object bindValue) throws NamingException, SQLException
    {
        DmlStatement stmt = new DmlStatement(getSqlName(), getColumnNames(), row.getDataForDmlStatement(cc.getDatabasePolicy()), whereCond, bindValue);
        if(! row.beforeUpdate(cc, stmt))
            return false;
        return stmt.execute(cc.getConnection()) > 0;
    }

    private String getSqlName()
    {
        return "\"" + name + "\"";
    }

    private List getColumnNames()
    {
        List names = new ArrayList();
        for(int i = 0; i < allColumns.length; i++)
            names.add(allColumns[i].getName());
        return names;
    }

    private PreparedStatement prepareSelect(Connection conn, String colName, Object value) throws SQLException
    {
        PreparedStatement stmt = conn.prepareStatement("select " + String.join(", ", getColumnNames()) + " from " + getSqlName() + " where " + colName + " = ?");
        stmt.setObject(1, value);
        return stmt;
    }
}

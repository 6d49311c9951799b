/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xif.dal;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractColumn implements Column
{
    private String name;
    private Map sqlDefns = new HashMap();
    private String dataClassName;
    private int size;
    private boolean naturalPrimaryKey;
    private boolean sequencedPrimaryKey;
    private boolean required;
    private boolean unique;
    private String sequenceName;
    private String defaultSqlExprValue;

    public AbstractColumn(Table table, String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setSqlDefn(String dbms, String defn)
    {
        sqlDefns.put(dbms, defn);
    }

    public void setDataClassName(String dataClassName)
    {
        this.dataClassName = dataClassName;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public boolean isNaturalPrimaryKey()
    {
        return naturalPrimaryKey;
    }

    public void setIsNaturalPrimaryKey(boolean naturalPrimaryKey)
    {
        this.naturalPrimaryKey = naturalPrimaryKey;
    }

    public void setIsSequencedPrimaryKey(boolean sequencedPrimaryKey)
    {
        this.sequencedPrimaryKey = sequencedPrimaryKey;
    }

    public void setIsRequired(boolean required)
    {
        this.required = required;
    }

    public void setIsUnique(boolean unique)
    {
        this.unique = unique;
    }

    public String getSequenceName()
    {
        return sequenceName;
    }

    public void setSequenceName(String sequenceName)
    {
        this.sequenceName = sequenceName;
    }

    public String getDefaultSqlExprValue()
    {
        return defaultSqlExprValue;
    }

    public void setDefaultSqlExprValue(String defaultSqlExprValue)
    {
        this.defaultSqlExprValue = defaultSqlExprValue;
    }
}

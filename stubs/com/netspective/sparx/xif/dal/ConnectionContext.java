/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xif.dal;

import com.netspective.sparx.xif.db.DatabasePolicy;

import java.sql.Connection;

public class ConnectionContext
{
    private Connection connection;
    private DatabasePolicy databasePolicy;

    public ConnectionContext(Connection connection, DatabasePolicy databasePolicy)
    {
        this.connection = connection;
        this.databasePolicy = databasePolicy;
    }

    public Connection getConnection()
    {
        return connection;
    }

    public DatabasePolicy getDatabasePolicy()
    {
        return databasePolicy;
    }
}

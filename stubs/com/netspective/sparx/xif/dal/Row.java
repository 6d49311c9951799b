/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xif.dal;

import com.netspective.sparx.xaf.sql.DmlStatement;
import com.netspective.sparx.xif.db.DatabasePolicy;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

public interface Row
{
    public List getDataForDmlStatement(DatabasePolicy dbPolicy);

    public void populateDataByNames(ResultSet rs, Map colNamesIndexMap) throws SQLException;

    public boolean beforeInsert(ConnectionContext cc, DmlStatement stmt) throws NamingException, SQLException;

    public boolean beforeUpdate(ConnectionContext cc, DmlStatement stmt) throws NamingException, SQLException;

    public void afterInsert(ConnectionContext cc) throws NamingException, SQLException;
}

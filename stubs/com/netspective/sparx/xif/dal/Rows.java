/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xif.dal;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface Rows
{
    public void populateDataByNames(ResultSet rs) throws SQLException;
}

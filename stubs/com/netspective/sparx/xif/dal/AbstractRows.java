/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xif.dal;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/**
 * A list of rows. The populate methods are the hooks the typed Rows classes call before they
 * read their own rows; the rows already in the list stay.
 */
public abstract class AbstractRows extends ArrayList implements Rows
{
    public void populateDataByIndexes(ResultSet rs) throws SQLException
    {
    }

    public void populateDataByNames(ResultSet rs) throws SQLException
    {
    }

    public void populateDataByNames(Element elem) throws ParseException, DOMException
    {
    }
}

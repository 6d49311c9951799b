/*
 * Fills this list with UserRow objects made by the UserTable set in the constructor, reading them
 * from a result set by index or by name, or from matching direct child elements of a DOM node.
 * Each populate method delegates to AbstractRows first and then appends rows in source order.
 * Entries are read back by index through casts.
 */
package app.dal.domain.rows;

import app.dal.domain.User;
import app.dal.domain.row.UserRow;
import app.dal.table.UserTable;

import com.netspective.sparx.xif.dal.AbstractRow;
import com.netspective.sparx.xif.dal.AbstractRows;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Map;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserRows extends AbstractRows
    {
    private UserTable table;

    public UserRows(UserTable table)
        {
        super();
        this.table = table;
        }

    public void populateDataByIndexes(ResultSet rs) throws SQLException
        {
        super.populateDataByIndexes(rs);
        UserRow row = null;
        while(rs.next())
            {
            // The table creates the row, and the row then copies the current record's columns by
            // position.
            row = table.createUserRow();
            row.populateDataByIndexes(rs);
            this.add(row);
            }
        }

    public void populateDataByNames(ResultSet rs) throws SQLException
        {
        super.populateDataByNames(rs);
        Map columnsMap = AbstractRow.getColumnNamesIndexMap(rs);
        UserRow row = null;
        while(rs.next())
            {
            row = table.createUserRow();
            row.populateDataByNames(rs, columnsMap);
            this.add(row);
            }
        }

    public void populateDataByNames(Element contextNode) throws ParseException, DOMException
        {
        super.populateDataByNames(contextNode);
        UserRow row = null;
        NodeList children = contextNode.getChildNodes();
        int size = children.getLength();
        String nodeName = table.getNameForXmlNode();
        for(int ii = 0; ii < size; ii++)
            {
            Node child = children.item(ii);
            if(child.getNodeName().equals(nodeName))
                {
                row = table.createUserRow();
                row.populateDataByNames((Element)child);
                this.add(row);
                }
            }
        }

    public User getUser(int index)
        {
        return (User)this.get(index);
        }

    /**
     * Throws ClassCastException if the entry at index is not a UserRow.
     */
    public UserRow getUserRow(int index)
        {
        return (UserRow)this.get(index);
        }
    }

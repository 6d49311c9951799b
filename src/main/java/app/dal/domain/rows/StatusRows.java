/*
 * Builds StatusRow entries from JDBC result sets or DOM elements, with StatusTable creating each
 * row and naming the XML element to match. The populate methods call the AbstractRows version
 * first, then append one row per record without clearing earlier entries. Typed getters cast
 * entries back to Status or StatusRow.
 */
package app.dal.domain.rows;

import app.dal.domain.Status;
import app.dal.domain.row.StatusRow;
import app.dal.table.StatusTable;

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

public class StatusRows extends AbstractRows
    {
    private StatusTable table;

    public StatusRows(StatusTable table)
        {
        super();
        this.table = table;
        }

    public void populateDataByIndexes(ResultSet rs) throws SQLException
        {
        super.populateDataByIndexes(rs);
        StatusRow row = null;
        while(rs.next())
            {
            row = table.createStatusRow();
            row.populateDataByIndexes(rs);
            this.add(row);
            }
        }

    public void populateDataByNames(ResultSet rs) throws SQLException
        {
        super.populateDataByNames(rs);
        // The map from column names to indexes is computed once per call and passed to every row.
        Map columnsMap = AbstractRow.getColumnNamesIndexMap(rs);
        StatusRow row = null;
        while(rs.next())
            {
            row = table.createStatusRow();
            row.populateDataByNames(rs, columnsMap);
            this.add(row);
            }
        }

    public void populateDataByNames(Element contextNode) throws ParseException, DOMException
        {
        super.populateDataByNames(contextNode);
        StatusRow row = null;
        NodeList children = contextNode.getChildNodes();
        int size = children.getLength();
        String nodeName = table.getNameForXmlNode();
        for(int ii = 0; ii < size; ii++)
            {
            Node child = children.item(ii);
            if(child.getNodeName().equals(nodeName))
                {
                // Only children whose node name equals the table's XML name reach this point, so
                // text and comment nodes never become rows.
                row = table.createStatusRow();
                row.populateDataByNames((Element)child);
                this.add(row);
                }
            }
        }

    public Status getStatus(int index)
        {
        return (Status)this.get(index);
        }

    public StatusRow getStatusRow(int index)
        {
        return (StatusRow)this.get(index);
        }
    }

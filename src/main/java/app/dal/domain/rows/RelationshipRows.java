/*
 * Loads RelationshipRow objects into this list from three sources: a result set read by column
 * position, a result set read by column name, or matching DOM child elements. RelationshipTable,
 * held from construction, creates each row and names the XML element. Every populate method
 * delegates to AbstractRows before appending rows in source order.
 */
package app.dal.domain.rows;

import app.dal.domain.Relationship;
import app.dal.domain.row.RelationshipRow;
import app.dal.table.RelationshipTable;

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

public class RelationshipRows extends AbstractRows
    {
    private RelationshipTable table;

    public RelationshipRows(RelationshipTable table)
        {
        super();
        this.table = table;
        }

    public void populateDataByIndexes(ResultSet rs) throws SQLException
        {
        super.populateDataByIndexes(rs);
        RelationshipRow row = null;
        while(rs.next())
            {
            // Each result-set record gets its own new row, filled from the current cursor position
            // before it is added.
            row = table.createRelationshipRow();
            row.populateDataByIndexes(rs);
            this.add(row);
            }
        }

    public void populateDataByNames(ResultSet rs) throws SQLException
        {
        super.populateDataByNames(rs);
        Map columnsMap = AbstractRow.getColumnNamesIndexMap(rs);
        RelationshipRow row = null;
        while(rs.next())
            {
            // The row reads its values through the shared column map built above rather than by
            // fixed positions.
            row = table.createRelationshipRow();
            row.populateDataByNames(rs, columnsMap);
            this.add(row);
            }
        }

    public void populateDataByNames(Element contextNode) throws ParseException, DOMException
        {
        super.populateDataByNames(contextNode);
        RelationshipRow row = null;
        NodeList children = contextNode.getChildNodes();
        int size = children.getLength();
        String nodeName = table.getNameForXmlNode();
        for(int ii = 0; ii < size; ii++)
            {
            Node child = children.item(ii);
            if(child.getNodeName().equals(nodeName))
                {
                row = table.createRelationshipRow();
                row.populateDataByNames((Element)child);
                this.add(row);
                }
            }
        }

    public Relationship getRelationship(int index)
        {
        return (Relationship)this.get(index);
        }

    public RelationshipRow getRelationshipRow(int index)
        {
        return (RelationshipRow)this.get(index);
        }
    }

/*
 * Fills a row list with BabyDataRow objects from a JDBC result set, by column index or by column
 * name, or from the matching child elements of a DOM node. BabyDataTable is the factory for every
 * row. Each populate call delegates to AbstractRows first, then appends one row per record in
 * source order.
 */
package app.dal.domain.rows;

import app.dal.domain.BabyData;
import app.dal.domain.row.BabyDataRow;
import app.dal.table.BabyDataTable;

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

public class BabyDataRows extends AbstractRows
    {
    private BabyDataTable table;

    public BabyDataRows(BabyDataTable table)
        {
        super();
        this.table = table;
        }

    public void populateDataByIndexes(ResultSet rs) throws SQLException
        {
        super.populateDataByIndexes(rs);
        BabyDataRow row = null;
        while(rs.next())
            {
            row = table.createBabyDataRow();
            row.populateDataByIndexes(rs);
            this.add(row);
            }
        }

    public void populateDataByNames(ResultSet rs) throws SQLException
        {
        super.populateDataByNames(rs);
        // The column-name-to-index map is built once from the result set's columns and reused for
        // every row, instead of being rebuilt per record.
        Map columnsMap = AbstractRow.getColumnNamesIndexMap(rs);
        BabyDataRow row = null;
        while(rs.next())
            {
            row = table.createBabyDataRow();
            row.populateDataByNames(rs, columnsMap);
            this.add(row);
            }
        }

    public void populateDataByNames(Element contextNode) throws ParseException, DOMException
        {
        super.populateDataByNames(contextNode);
        BabyDataRow row = null;
        NodeList children = contextNode.getChildNodes();
        int size = children.getLength();
        String nodeName = table.getNameForXmlNode();
        for(int ii = 0; ii < size; ii++)
            {
            Node child = children.item(ii);
            if(child.getNodeName().equals(nodeName))
                {
                row = table.createBabyDataRow();
                row.populateDataByNames((Element)child);
                this.add(row);
                }
            }
        }

    public BabyData getBabyData(int index)
        {
        // The cast throws ClassCastException if the entry stored at index is not a BabyData.
        return (BabyData)this.get(index);
        }

    public BabyDataRow getBabyDataRow(int index)
        {
        return (BabyDataRow)this.get(index);
        }
    }

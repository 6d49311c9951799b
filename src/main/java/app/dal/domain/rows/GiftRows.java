/*
 * Reads gift records into GiftRow objects, from a JDBC result set by index or by name, or from the
 * direct child elements of a DOM node that carry the GiftTable's XML node name. Each populate
 * method runs the AbstractRows version and then appends a new table-made row per record. Entries
 * are read back with typed casts.
 */
package app.dal.domain.rows;

import app.dal.domain.Gift;
import app.dal.domain.row.GiftRow;
import app.dal.table.GiftTable;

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

public class GiftRows extends AbstractRows
    {
    private GiftTable table;

    public GiftRows(GiftTable table)
        {
        super();
        this.table = table;
        }

    public void populateDataByIndexes(ResultSet rs) throws SQLException
        {
        super.populateDataByIndexes(rs);
        GiftRow row = null;
        while(rs.next())
            {
            // A fresh row is made for each record, so no row object is shared between entries.
            row = table.createGiftRow();
            row.populateDataByIndexes(rs);
            this.add(row);
            }
        }

    public void populateDataByNames(ResultSet rs) throws SQLException
        {
        super.populateDataByNames(rs);
        Map columnsMap = AbstractRow.getColumnNamesIndexMap(rs);
        GiftRow row = null;
        while(rs.next())
            {
            row = table.createGiftRow();
            row.populateDataByNames(rs, columnsMap);
            this.add(row);
            }
        }

    public void populateDataByNames(Element contextNode) throws ParseException, DOMException
        {
        super.populateDataByNames(contextNode);
        GiftRow row = null;
        NodeList children = contextNode.getChildNodes();
        int size = children.getLength();
        String nodeName = table.getNameForXmlNode();
        for(int ii = 0; ii < size; ii++)
            {
            Node child = children.item(ii);
            if(child.getNodeName().equals(nodeName))
                {
                row = table.createGiftRow();
                row.populateDataByNames((Element)child);
                this.add(row);
                }
            }
        }

    /**
     * Throws ClassCastException if the stored entry at index is not a Gift.
     */
    public Gift getGift(int index)
        {
        return (Gift)this.get(index);
        }

    public GiftRow getGiftRow(int index)
        {
        return (GiftRow)this.get(index);
        }
    }

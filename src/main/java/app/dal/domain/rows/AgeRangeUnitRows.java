/*
 * Collects AgeRangeUnitRow objects read from a JDBC result set or a DOM element, with the
 * AgeRangeUnitTable given at construction creating every row. Each populate method first passes
 * the source to the AbstractRows version, then walks its own records and appends one new row per
 * record. The table must be set before any populate call. Typed getters cast stored entries back
 * to the domain or row type.
 */
package app.dal.domain.rows;

import app.dal.domain.AgeRangeUnit;
import app.dal.domain.row.AgeRangeUnitRow;
import app.dal.table.AgeRangeUnitTable;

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

public class AgeRangeUnitRows extends AbstractRows
    {
    /**
     * Creates every new row and supplies the XML element name; it is set only in the constructor.
     */
    private AgeRangeUnitTable table;

    public AgeRangeUnitRows(AgeRangeUnitTable table)
        {
        super();
        this.table = table;
        }

    public void populateDataByIndexes(ResultSet rs) throws SQLException
        {
        super.populateDataByIndexes(rs);
        AgeRangeUnitRow row = null;
        // The loop opens with next(), so reading starts after the cursor's current position. An
        // empty result adds nothing, and rows are only appended, never cleared here.
        while(rs.next())
            {
            row = table.createAgeRangeUnitRow();
            row.populateDataByIndexes(rs);
            this.add(row);
            }
        }

    public void populateDataByNames(ResultSet rs) throws SQLException
        {
        super.populateDataByNames(rs);
        Map columnsMap = AbstractRow.getColumnNamesIndexMap(rs);
        AgeRangeUnitRow row = null;
        while(rs.next())
            {
            row = table.createAgeRangeUnitRow();
            row.populateDataByNames(rs, columnsMap);
            this.add(row);
            }
        }

    public void populateDataByNames(Element contextNode) throws ParseException, DOMException
        {
        super.populateDataByNames(contextNode);
        AgeRangeUnitRow row = null;
        NodeList children = contextNode.getChildNodes();
        int size = children.getLength();
        String nodeName = table.getNameForXmlNode();
        for(int ii = 0; ii < size; ii++)
            {
            Node child = children.item(ii);
            if(child.getNodeName().equals(nodeName))
                {
                row = table.createAgeRangeUnitRow();
                row.populateDataByNames((Element)child);
                this.add(row);
                }
            }
        }

    public AgeRangeUnit getAgeRangeUnit(int index)
        {
        return (AgeRangeUnit)this.get(index);
        }

    public AgeRangeUnitRow getAgeRangeUnitRow(int index)
        {
        return (AgeRangeUnitRow)this.get(index);
        }
    }

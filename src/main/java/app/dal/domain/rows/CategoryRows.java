/*
 * Turns result-set records or DOM child elements into CategoryRow objects made by the
 * CategoryTable held in the table field. The populate methods run the AbstractRows version first,
 * then append rows in the order the source yields them. getCategory and getCategoryRow read
 * entries back by index with a cast.
 */
package app.dal.domain.rows;

import app.dal.domain.Category;
import app.dal.domain.row.CategoryRow;
import app.dal.table.CategoryTable;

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

public class CategoryRows extends AbstractRows
    {
    private CategoryTable table;

    public CategoryRows(CategoryTable table)
        {
        super();
        this.table = table;
        }

    public void populateDataByIndexes(ResultSet rs) throws SQLException
        {
        super.populateDataByIndexes(rs);
        CategoryRow row = null;
        while(rs.next())
            {
            row = table.createCategoryRow();
            row.populateDataByIndexes(rs);
            this.add(row);
            }
        }

    public void populateDataByNames(ResultSet rs) throws SQLException
        {
        super.populateDataByNames(rs);
        Map columnsMap = AbstractRow.getColumnNamesIndexMap(rs);
        CategoryRow row = null;
        while(rs.next())
            {
            row = table.createCategoryRow();
            row.populateDataByNames(rs, columnsMap);
            this.add(row);
            }
        }

    public void populateDataByNames(Element contextNode) throws ParseException, DOMException
        {
        super.populateDataByNames(contextNode);
        CategoryRow row = null;
        NodeList children = contextNode.getChildNodes();
        int size = children.getLength();
        String nodeName = table.getNameForXmlNode();
        // Only direct children are scanned, so deeper descendants are skipped. With children
        // [whitespace "#text", matching element, "#text"], size is 3 and one row is added.
        for(int ii = 0; ii < size; ii++)
            {
            Node child = children.item(ii);
            // String.equals is case-sensitive, so an element whose name differs only in case is
            // skipped.
            if(child.getNodeName().equals(nodeName))
                {
                row = table.createCategoryRow();
                row.populateDataByNames((Element)child);
                this.add(row);
                }
            }
        }

    public Category getCategory(int index)
        {
        return (Category)this.get(index);
        }

    public CategoryRow getCategoryRow(int index)
        {
        return (CategoryRow)this.get(index);
        }
    }

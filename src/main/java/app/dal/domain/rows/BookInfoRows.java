/*
 * Holds Book_Info rows in a list, filling it from a JDBC result set (by column position or by
 * column name) or from the child elements of an XML element. Each fill method first passes the
 * source to the superclass. It then asks the owning table for a fresh row for each record, lets
 * that row read its own values, and appends it. The typed getters cast whatever entry sits at an
 * index.
 */
package app.dal.domain.rows;

import app.dal.domain.BookInfo;
import app.dal.domain.row.BookInfoRow;
import app.dal.table.BookInfoTable;

import com.netspective.sparx.xif.dal.AbstractRow;
import com.netspective.sparx.xif.dal.AbstractRows;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BookInfoRows extends AbstractRows
{
	private BookInfoTable table;
	
	public BookInfoRows(BookInfoTable table)
	{
		this.table = table;
	}
	
	public void populateDataByIndexes(ResultSet resultSet) throws SQLException
	{
		super.populateDataByIndexes(resultSet);
		BookInfoRow row = null;
		// The loop stops when next() returns false, so an empty result set adds no rows here and
		// leaves the cursor past the end.
		while(resultSet.next())
		{
			row = this.table.createBookInfoRow();
			row.populateDataByIndexes(resultSet);
			this.add(row);
		}
	}
	
	public void populateDataByNames(ResultSet resultSet) throws SQLException
	{
		super.populateDataByNames(resultSet);
		BookInfoRow row = null;
		// The name-to-index map is built once before the loop and passed to every row.
		Map columnIndexesByNames = AbstractRow.getColumnNamesIndexMap(resultSet);
		while(resultSet.next())
		{
			row = this.table.createBookInfoRow();
			row.populateDataByNames(resultSet, columnIndexesByNames);
			this.add(row);
		}
	}
	
	public void populateDataByNames(Element xmlElement) throws java.text.ParseException, org.w3c.dom.DOMException
	{
		super.populateDataByNames(xmlElement);
		BookInfoRow row = null;
		
		NodeList children = xmlElement.getChildNodes();
		for (int n = 0, count = children.getLength(); n < count; n++)
		{
			Node childNode = children.item(n);
			// Only children whose node name equals the table's XML node name become rows; all
			// other nodes are skipped.
			if(!childNode.getNodeName().equals(this.table.getNameForXmlNode()))
				continue;
			row = this.table.createBookInfoRow();
			row.populateDataByNames((Element)childNode);
			this.add(row);
		}
	}
	
	public BookInfo getBookInfo(int index)
	{
		// A stored object of another type makes this cast throw ClassCastException.
		return (BookInfo) get(index);
	}
	
	public BookInfoRow getBookInfoRow(int index)
	{
		return (BookInfoRow) get(index);
	}
}

/*
 * Holds Book_Type rows in a list and fills it from a JDBC result set, by column index or by column
 * name, or from the children of an XML element. Each of the three fill methods calls the
 * superclass version first. It then creates one row per record through the owning table, has the
 * row populate itself from the same source, and adds it. The typed accessors only cast the entry
 * at the given index.
 */
package app.dal.domain.rows;

import app.dal.domain.BookType;
import app.dal.domain.row.BookTypeRow;
import app.dal.table.BookTypeTable;

import com.netspective.sparx.xif.dal.AbstractRow;
import com.netspective.sparx.xif.dal.AbstractRows;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BookTypeRows extends AbstractRows
{
	private BookTypeTable table;
	
	public BookTypeRows(BookTypeTable table)
	{
		this.table = table;
	}
	
	public void populateDataByIndexes(ResultSet resultSet) throws SQLException
	{
		super.populateDataByIndexes(resultSet);
		BookTypeRow row = null;
		// Every call to next() advances the cursor, so the result set is consumed and cannot be
		// read again here.
		while(resultSet.next())
		{
			row = this.table.createBookTypeRow();
			row.populateDataByIndexes(resultSet);
			this.add(row);
		}
	}
	
	public void populateDataByNames(ResultSet resultSet) throws SQLException
	{
		super.populateDataByNames(resultSet);
		BookTypeRow row = null;
		// Built once and shared by each row, so each row can look columns up by name.
		Map columnIndexesByNames = AbstractRow.getColumnNamesIndexMap(resultSet);
		while(resultSet.next())
		{
			row = this.table.createBookTypeRow();
			row.populateDataByNames(resultSet, columnIndexesByNames);
			this.add(row);
		}
	}
	
	public void populateDataByNames(Element xmlElement) throws java.text.ParseException, org.w3c.dom.DOMException
	{
		super.populateDataByNames(xmlElement);
		BookTypeRow row = null;
		
		NodeList children = xmlElement.getChildNodes();
		for (int n = 0, count = children.getLength(); n < count; n++)
		{
			Node childNode = children.item(n);
			// Nodes whose name differs from the table's XML node name are ignored, including
			// whitespace text between elements.
			if(!childNode.getNodeName().equals(this.table.getNameForXmlNode()))
				continue;
			row = this.table.createBookTypeRow();
			row.populateDataByNames((Element)childNode);
			this.add(row);
		}
	}
	
	public BookType getBookType(int index)
	{
		// Casts the stored entry, throwing ClassCastException if it is of another type.
		return (BookType) get(index);
	}
	
	public BookTypeRow getBookTypeRow(int index)
	{
		return (BookTypeRow) get(index);
	}
}

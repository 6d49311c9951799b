package app.dal.table;

import app.dal.column.IntegerColumn;
import app.dal.column.StampColumn;
import app.dal.column.TextColumn;
import app.dal.domain.row.BookInfoRow;
import app.dal.domain.rows.BookInfoRows;

import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Column;
import com.netspective.sparx.xif.dal.ConnectionContext;
import com.netspective.sparx.xif.dal.Row;
import com.netspective.sparx.xif.dal.Rows;
import com.netspective.sparx.xif.dal.Schema;

import java.sql.SQLException;

import javax.naming.NamingException;

/**
 * Definition of the Book_Info table: its column objects, row factories and a lookup by the text
 * primary key.
 */
public class BookInfoTable extends AbstractTable implements app.dal.table.type.Default
{
	// table columns
	protected StampColumn crStamp;
	protected TextColumn	 id;
	protected TextColumn	 name;
	protected IntegerColumn	 type;
	protected TextColumn	 author;
	protected TextColumn	 isbn;
	

	// table constructor
	public BookInfoTable(Schema defnSchema)
	{
		super(defnSchema, "Book_Info");
		// Columns are built here so they exist before any getter or row factory is used.
		initializeDefn();
	}
	
	/**
	 * The order passed to setAllColumns is the table's column order, with cr_stamp first and isbn
	 * last.
	 */
	public void initializeDefn()
	{
		// column definitions
		this.crStamp = new StampColumn(this, "cr_stamp");
		
		this.id = new TextColumn(this, "id");
		// id is the natural primary key, held as text of at most 10 characters.
		this.id.setIsNaturalPrimaryKey(true);
		this.id.setSize(10);
		
		this.name = new TextColumn(this, "name");
		this.name.setSize(64);
		
		this.type = new IntegerColumn(this, "type");
		
		this.author = new TextColumn(this, "author");
		this.author.setSize(64);
		
		this.isbn = new TextColumn(this, "isbn");
		this.isbn.setSize(10);
		
		// set up the array of columns
		this.setAllColumns(new Column[] {
			this.crStamp,
			this.id,
			this.name,
			this.type,
			this.author,
			this.isbn
		});
	}
	
	/**
	 *	Create the row used by this table
	 *
	 *	@return	The row to be used by this table
	 */
	public Row createRow()
	{
		// Each call returns a new row bound to this table. createBookInfoRow does the same with
		// the specific return type.
		return new BookInfoRow(this);
	}

	public Rows createRows()
	{
		return new BookInfoRows(this);
	}
	
	/**
	 *	Create the row used by this table -- a type-specific access method.
	 *
	 *	@return	BookInfoRow The row to be used by this table
	 */
	public BookInfoRow createBookInfoRow()
	{
		return new BookInfoRow(this);
	}
	
	/**
	 *	Create the rows used by this table -- a type-specific implementation.
	 *
	 *	@return The <B>BookInfoRows</B> rows object used by this table
	 */
	public BookInfoRows createBookInfoRows()
	{
		return new BookInfoRows(this);
	}

	/**
	 *	Get the StampColumn named CR_STAMP
	 *
	 *	@return StampColumn The column object
	 */
	public StampColumn getCrStampColumn()
	{
		return this.crStamp;
	}

	/**
	 *	Get the TextColumn named ID
	 *
	 *	@return TextColumn The column object
	 */
	public TextColumn getIdColumn()
	{
		return this.id;
	}

	/**
	 *	Get the TextColumn named NAME
	 *
	 *	@return TextColumn The column object
	 */
	public TextColumn getNameColumn()
	{
		return this.name;
	}

	/**
	 *	Get the IntegerColumn named TYPE
	 *
	 *	@return IntegerColumn The column object
	 */
	public IntegerColumn getTypeColumn()
	{
		return this.type;
	}

	/**
	 *	Get the TextColumn named AUTHOR
	 *
	 *	@return TextColumn The column object
	 */
	public TextColumn getAuthorColumn()
	{
		return this.author;
	}

	/**
	 *	Get the TextColumn named ISBN
	 *
	 *	@return TextColumn The column object
	 */
	public TextColumn getIsbnColumn()
	{
		return this.isbn;
	}
	
	/**
	 *	Get a row using just the primary key
	 *	
	 *	@param	connContext		The connection context object
	 *	@param	id	The primary key information used to retrieve the record
	 *
	 *	@return	The row found (retrieved) using the by the primary key or <b>null</b> if none found
	 */
 	public BookInfoRow getBookInfoById(ConnectionContext connContext, java.lang.String id) throws NamingException, SQLException
 	{
 		// Looks the record up by the text id and returns null when none exists. Any other row type
 		// in the result would raise ClassCastException.
 		return (BookInfoRow) this.getRecordByPrimaryKey(connContext, id, null);
 	}
 
}

package app.dal.table;

import app.dal.column.IntegerColumn;
import app.dal.column.TextColumn;
import app.dal.domain.row.BookTypeRow;
import app.dal.domain.rows.BookTypeRows;

import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Column;
import com.netspective.sparx.xif.dal.ConnectionContext;
import com.netspective.sparx.xif.dal.Row;
import com.netspective.sparx.xif.dal.Rows;
import com.netspective.sparx.xif.dal.Schema;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;

/**
 * Definition of the Book_Type enumeration table: an integer id key, a caption and an abbreviation,
 * plus the fixed EnumeratedItem set.
 */
public class BookTypeTable extends AbstractTable implements app.dal.table.type.Enumeration
{
	// table columns
	protected IntegerColumn	 id;
	protected TextColumn	 caption;
	protected TextColumn	 abbrev;
	

	// table constructor
	public BookTypeTable(Schema defnSchema)
	{
		super(defnSchema, "Book_Type");
		initializeDefn();
	}
	
	public void initializeDefn()
	{
		// column definitions
		this.id = new IntegerColumn(this, "id");
		this.id.setIsNaturalPrimaryKey(true);
		
		this.caption = new TextColumn(this, "caption");
		// caption is required and holds at most 96 characters. abbrev has no size set here.
		this.caption.setIsRequired(true);
		this.caption.setSize(96);
		
		this.abbrev = new TextColumn(this, "abbrev");
		
		// set up the array of columns
		this.setAllColumns(new Column[] {
			this.id,
			this.caption,
			this.abbrev
		});
	}
	
	/**
	 *	Create the row used by this table
	 *
	 *	@return	The row to be used by this table
	 */
	public Row createRow()
	{
		return new BookTypeRow(this);
	}

	public Rows createRows()
	{
		return new BookTypeRows(this);
	}
	
	/**
	 *	Create the row used by this table -- a type-specific access method.
	 *
	 *	@return	BookTypeRow The row to be used by this table
	 */
	public BookTypeRow createBookTypeRow()
	{
		return new BookTypeRow(this);
	}
	
	/**
	 *	Create the rows used by this table -- a type-specific implementation.
	 *
	 *	@return The <B>BookTypeRows</B> rows object used by this table
	 */
	public BookTypeRows createBookTypeRows()
	{
		return new BookTypeRows(this);
	}

	/**
	 *	Get the IntegerColumn named ID
	 *
	 *	@return IntegerColumn The column object
	 */
	public IntegerColumn getIdColumn()
	{
		return this.id;
	}

	/**
	 *	Get the TextColumn named CAPTION
	 *
	 *	@return TextColumn The column object
	 */
	public TextColumn getCaptionColumn()
	{
		return this.caption;
	}

	/**
	 *	Get the TextColumn named ABBREV
	 *
	 *	@return TextColumn The column object
	 */
	public TextColumn getAbbrevColumn()
	{
		return this.abbrev;
	}
	
	/**
	 *	Update a row using just the primary key
	 *	
	 *	@param	connContext		The connection context object
	 *	@param	row	the row that holds the updated values
	 *	@param	id	The primary key information used to update the record
	 *
	 *	@return	true if the update succeeded, false if otherwise
	 */
	public boolean updateById(ConnectionContext connContext, Row row, int id) throws NamingException, SQLException
	{
		// Binds id to the single placeholder in "id = ?", so only the row with that key is
		// updated.
		return this.update(connContext, row, "id = ?", new Integer(id));
	}
	
	/**
	 *	Get a row using just the primary key
	 *	
	 *	@param	connContext		The connection context object
	 *	@param	id	The primary key information used to retrieve the record
	 *
	 *	@return	The row found (retrieved) using the by the primary key or <b>null</b> if none found
	 */
	public BookTypeRow getBookTypeById(ConnectionContext connContext, int id) throws NamingException, SQLException
	{
		// Boxes the primitive and delegates, so both overloads share one lookup path.
		return this.getBookTypeById(connContext, new Integer(id));
	}
	
	/**
	 *	Get a row using just the primary key
	 *	
	 *	@param	connContext		The connection context object
	 *	@param	id	The primary key information used to retrieve the record
	 *
	 *	@return	The row found (retrieved) using the by the primary key or <b>null</b> if none found
	 */
	public BookTypeRow getBookTypeById(ConnectionContext connContext, java.lang.Integer id) throws NamingException, SQLException
	{
		return (BookTypeRow) this.getRecordByPrimaryKey(connContext, id, null);
	}	

	/**
	 *	The enumerated book types, with lookups by identifier, caption and abbreviation.
	 */
	static public class EnumeratedItem implements com.netspective.sparx.xif.dal.EnumeratedItem
	{
		/**
		 * Both maps are declared before the items so they are assigned when the static block fills
		 * them.
		 */
		static protected final Map captionsMap = new HashMap();
		static protected final Map abbrevsMap = new HashMap();
		/**
		 * Ids 0 to 5 must match the cases in getEnum, and each item needs an entry in the static
		 * block. Adding an item means changing all three places.
		 */
		static public final EnumeratedItem SCIENCE_FICTION = new EnumeratedItem(0, "Science Fiction");
		static public final EnumeratedItem MYSTERY = new EnumeratedItem(1, "Mystery");
		static public final EnumeratedItem BUSINESS = new EnumeratedItem(2, "Business");
		static public final EnumeratedItem INFORMATION_TECHNOLOGY = new EnumeratedItem(3, "Information Technology");
		static public final EnumeratedItem NUCLEAR_PHYSICS = new EnumeratedItem(4, "Nuclear Physics");
		static public final EnumeratedItem CHEMISTRY = new EnumeratedItem(5, "Chemistry");

		/**
		 * This block must follow the item declarations, or it would dereference items not yet
		 * assigned. Keys are upper-cased captions, so "Science Fiction" is stored as "SCIENCE
		 * FICTION".
		 */
		static 
		{
			captionsMap.put(SCIENCE_FICTION.getCaption().toUpperCase(), SCIENCE_FICTION);
			captionsMap.put(MYSTERY.getCaption().toUpperCase(), MYSTERY);
			captionsMap.put(BUSINESS.getCaption().toUpperCase(), BUSINESS);
			captionsMap.put(INFORMATION_TECHNOLOGY.getCaption().toUpperCase(), INFORMATION_TECHNOLOGY);
			captionsMap.put(NUCLEAR_PHYSICS.getCaption().toUpperCase(), NUCLEAR_PHYSICS);
			captionsMap.put(CHEMISTRY.getCaption().toUpperCase(), CHEMISTRY);
		}

		static public EnumeratedItem getEnum(int id)
		{
			switch(id)
			{
				case 0: return SCIENCE_FICTION;
				case 1: return MYSTERY;
				case 2: return BUSINESS;
				case 3: return INFORMATION_TECHNOLOGY;
				case 4: return NUCLEAR_PHYSICS;
				case 5: return CHEMISTRY;
				// Any id outside 0 to 5 yields null.
				default : return null;
			}
		}

		static public EnumeratedItem getItemById(Integer id)
		{
			return id != null ? getEnum(id.intValue()) : null;
		}

		/**
		 * The Long is narrowed with intValue, so only its low 32 bits choose the item.
		 */
		static public EnumeratedItem getItemById(Long id)
		{
			return id != null ? getEnum(id.intValue()) : null;
		}

		/**
		 * The lookup is case-insensitive: "mystery" and "MYSTERY" both find MYSTERY. caption must
		 * be non-null, or toUpperCase throws NullPointerException.
		 */
		static public EnumeratedItem getItemByCaption(String caption)
		{
			return (EnumeratedItem) captionsMap.get(caption.toUpperCase());
		}
		
		static public EnumeratedItem getItemByAbbrev(String abbrev)
		{
			return (EnumeratedItem) abbrevsMap.get(abbrev.toUpperCase());
		}
		
		/**
		 * A numeric string is matched only by id. "3" gives INFORMATION_TECHNOLOGY, and "9" gives
		 * null without trying captions. Other text is tried as a caption, then as an abbreviation.
		 * A null value throws NullPointerException in the caption lookup.
		 */
		static public EnumeratedItem parseItem(String value)
		{
			try
			{
	 			// first check for an identifer based enumerated value
				return getEnum(Integer.parseInt(value));
	 		}
	 		catch(NumberFormatException nfe)
	 		{
	 			// a caption based value
	 			EnumeratedItem item = getItemByCaption(value);
	 			if(item != null) return item;
	 			
	 			// a abbreviation based value
	 			item = getItemByAbbrev(value);
	 			if(item != null) return item;

	 			// neither the caption nor the abbreviation matched
	 			return null;
	 		}
		}

		private int id;
		private Integer idObject;
		private String caption;
		private String abbrev;

		private EnumeratedItem(int id, String caption)
		{
			// Every item above uses this constructor, so each abbrev is null.
			this(id, caption, null);
		}

		private EnumeratedItem(int id, String caption, String abbrev)
		{
			this.id = id;
			this.idObject = new Integer(id);
			this.caption = caption;
			this.abbrev = abbrev;
		}

		public int getId()
		{
			return this.id;
		}

		public Integer getIdAsInteger()
		{
			return this.idObject;
		}

		public String getCaption()
		{
			return this.caption;
		}

		public String getAbbrev()
		{
			return this.abbrev;
		}

		/**
		 * With a null abbrev this returns the caption, for example "Chemistry".
		 */
		public String getAbbrevOrCaption()
		{
			return this.abbrev != null ? this.abbrev : this.caption;
		}
	}
	
}

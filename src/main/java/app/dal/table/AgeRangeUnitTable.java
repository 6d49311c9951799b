/*
 * Describes the Age_Range_Unit table to the data layer. The constructor names the table and calls
 * initializeDefn, which builds the three columns. The factory methods then give typed rows, and
 * id-based reads and updates go through the inherited primary-key and where-clause helpers. The
 * nested EnumeratedItem holds four fixed units with ids 0 to 3. They can be found by id or,
 * ignoring case, by caption, with no database call.
 */
package app.dal.table;

import app.dal.column.IntegerColumn;
import app.dal.column.TextColumn;
import app.dal.domain.row.AgeRangeUnitRow;
import app.dal.domain.rows.AgeRangeUnitRows;
import app.dal.table.type.Enumeration;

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

public class AgeRangeUnitTable extends AbstractTable implements Enumeration
{
    protected IntegerColumn id;
    protected TextColumn caption;
    protected TextColumn abbrev;

    public AgeRangeUnitTable(Schema schema)
    {
        super(schema, "Age_Range_Unit");
        initializeDefn();
    }

    public void initializeDefn()
    {
        id = new IntegerColumn(this, "id");
        // id is marked the natural primary key; getAgeRangeUnitById passes its value to
        // getRecordByPrimaryKey.
        id.setIsNaturalPrimaryKey(true);

        caption = new TextColumn(this, "caption");
        caption.setIsRequired(true);
        caption.setSize(64);

        abbrev = new TextColumn(this, "abbrev");

        setAllColumns(new Column[] { id, caption, abbrev });
    }

    public Row createRow()
    {
        // The generic factory returns the same AgeRangeUnitRow type as createAgeRangeUnitRow,
        // which is the type the cast in getAgeRangeUnitById expects.
        return new AgeRangeUnitRow(this);
    }

    public Rows createRows()
    {
        return new AgeRangeUnitRows(this);
    }

    public AgeRangeUnitRow createAgeRangeUnitRow()
    {
        return new AgeRangeUnitRow(this);
    }

    public AgeRangeUnitRows createAgeRangeUnitRows()
    {
        return new AgeRangeUnitRows(this);
    }

    public IntegerColumn getIdColumn()
    {
        return id;
    }

    public TextColumn getCaptionColumn()
    {
        return caption;
    }

    public TextColumn getAbbrevColumn()
    {
        return abbrev;
    }

    public boolean updateById(ConnectionContext cc, Row newValueRow, int id) throws NamingException, SQLException
    {
        // Boxes id and binds it to the single placeholder in "id = ?". The boolean comes straight
        // from the inherited update; for example, updateById(cc, row, 2) binds Integer 2.
        return update(cc, newValueRow, "id = ?", new Integer(id));
    }

    public AgeRangeUnitRow getAgeRangeUnitById(ConnectionContext cc, int id) throws NamingException, SQLException
    {
        // Boxes the primitive id and delegates to the Integer overload, so both paths share one
        // lookup.
        return getAgeRangeUnitById(cc, new Integer(id));
    }

    public AgeRangeUnitRow getAgeRangeUnitById(ConnectionContext cc, Integer id) throws NamingException, SQLException
    {
        // Reads by primary key with a null third argument and casts the result to AgeRangeUnitRow.
        return (AgeRangeUnitRow) getRecordByPrimaryKey(cc, id, null);
    }

    /**
     * In-memory set of four units, each with an int id and a caption. The constructors are
     * private, and the constants below are the only instances this file makes.
     */
    static public class EnumeratedItem implements com.netspective.sparx.xif.dal.EnumeratedItem
    {
        /**
         * These maps are declared above the constants and the static block because static
         * initializers run in text order, and the block below writes into captionsMap.
         */
        static protected final Map captionsMap = new HashMap();
        static protected final Map abbrevsMap = new HashMap();

        /**
         * The constants must come before the static block that reads their captions. If they were
         * moved below it, they would still be null there and getCaption would throw.
         */
        static public final EnumeratedItem DAYS = new EnumeratedItem(0 , "Days");
        static public final EnumeratedItem WEEKS = new EnumeratedItem(1 , "Weeks");
        static public final EnumeratedItem MONTHS = new EnumeratedItem(2 , "Months");
        static public final EnumeratedItem YEARS = new EnumeratedItem(3 , "Years");

        static public EnumeratedItem getEnum(int id)
        {
            // Maps ids 0 to 3 onto the constants; any other id, such as 4 or -1, gives null rather
            // than an exception.
            switch(id)
            {
                case 0 : return DAYS;
                case 1 : return WEEKS;
                case 2 : return MONTHS;
                case 3 : return YEARS;
                default: return null;
            }
        }

        static
        {
            // Keys are stored upper-cased so getItemByCaption matches any casing; for example,
            // "weeks" and "Weeks" both give WEEKS.
            captionsMap.put(DAYS.getCaption().toUpperCase(), DAYS);
            captionsMap.put(WEEKS.getCaption().toUpperCase(), WEEKS);
            captionsMap.put(MONTHS.getCaption().toUpperCase(), MONTHS);
            captionsMap.put(YEARS.getCaption().toUpperCase(), YEARS);
        }

        private int id;
        /**
         * Boxed once in the constructor, so getIdAsInteger returns the same Integer object on
         * every call.
         */
        private Integer idObject;
        private String caption;
        private String abbrev;

        static public EnumeratedItem getItemById(Integer id)
        {
            // A null id gives null instead of failing when unboxed.
            if(id == null) return null;
            return getEnum(id.intValue());
        }

        static public EnumeratedItem getItemById(Long id)
        {
            if(id == null) return null;
            // Narrows the long to int, then uses the same switch as getEnum.
            return getEnum((int) id.longValue());
        }

        static public EnumeratedItem getItemByCaption(String caption)
        {
            // Upper-cases the argument to match the stored keys. A caption outside the four gives
            // null, and a null caption throws NullPointerException from toUpperCase.
            return (EnumeratedItem) captionsMap.get(caption.toUpperCase());
        }

        static public EnumeratedItem getItemByAbbrev(String abbrev)
        {
            return (EnumeratedItem) abbrevsMap.get(abbrev.toUpperCase());
        }

        private EnumeratedItem(int id, String caption, String abbrev)
        {
            this.id = id;
            idObject = new Integer(id);
            this.caption = caption;
            this.abbrev = abbrev;
        }

        private EnumeratedItem(int id, String caption)
        {
            // All four constants are built with this form, so each has a null abbrev.
            this(id, caption, null);
        }

        public int getId()
        {
            return id;
        }

        public Integer getIdAsInteger()
        {
            return idObject;
        }

        public String getCaption()
        {
            return caption;
        }

        public String getAbbrev()
        {
            return abbrev;
        }

        public String getAbbrevOrCaption()
        {
            // Falls back to the caption when no abbreviation was given; for the four constants
            // this gives the caption, for example "Months" for MONTHS.
            return abbrev != null ? abbrev : caption;
        }
    }
}

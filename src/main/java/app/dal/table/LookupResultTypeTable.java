/*
 * Defines the Lookup_Result_Type table and a fixed set of three items, ID, CAPTION and
 * ABBREVIATION, with ids 0, 1 and 2. Lookup by id goes through a switch, so each call returns one
 * of these three shared constants or null.
 */
package app.dal.table;

import app.dal.table.type.Enumeration;

import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Schema;

/**
 * The kinds of result a lookup table yields: which of its columns a lookup gives back.
 */
public class LookupResultTypeTable extends AbstractTable implements Enumeration
{
    public LookupResultTypeTable(Schema schema)
    {
        super(schema, "Lookup_Result_Type");
    }

    static public class EnumeratedItem implements com.netspective.sparx.xif.dal.EnumeratedItem
    {
        static public final EnumeratedItem ID = new EnumeratedItem(0);
        static public final EnumeratedItem CAPTION = new EnumeratedItem(1);
        static public final EnumeratedItem ABBREVIATION = new EnumeratedItem(2);

        static public EnumeratedItem getEnum(int id)
        {
            switch(id)
            {
                case 0 : return ID;
                case 1 : return CAPTION;
                case 2 : return ABBREVIATION;
                default: return null;
            }
        }

        /**
         * A null Integer returns null before unboxing, and an id such as 3 falls to the default
         * branch and also returns null.
         */
        static public EnumeratedItem getItemById(Integer id)
        {
            if(id == null) return null;
            return getEnum(id.intValue());
        }

        private Integer idObject;

        /**
         * The constructor is private, so the three constants are the only instances, and each
         * boxes its id once here.
         */
        private EnumeratedItem(int id)
        {
            idObject = Integer.valueOf(id);
        }

        public Integer getIdAsInteger()
        {
            return idObject;
        }
    }
}

/*
 * Column type for ANSI SQL integer values held as java.lang.Integer, read from text with
 * Integer.valueOf and written back with toString; a null value formats as null and binds
 * unchanged.
 */
package app.dal.column;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xif.dal.AbstractColumn;
import com.netspective.sparx.xif.dal.Table;

public class IntegerColumn extends AbstractColumn
{
    public IntegerColumn(Table owner, String columnName)
    {
        super(owner, columnName);
        setSqlDefn("ansi", "integer");
        setDataClassName("java.lang.Integer");
    }

    /**
     * Non-numeric text throws NumberFormatException.
     */
    public Integer parse(String data)
    {
        // Text past int range, such as "2147483648", also throws, and so does a null argument.
        return Integer.valueOf(data);
    }

    public String format(DialogContext dc, Integer data)
    {
        return data != null ? data.toString() : null;
    }

    public Object getValueForSqlBindParam(Integer data)
    {
        return data;
    }
}

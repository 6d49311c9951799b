/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xaf.form;

import java.text.DateFormat;
import java.text.ParseException;

/**
 * A dialog field. One made with a date format is a date field.
 */
public class DialogField
{
    private String name;
    private DateFormat dateFormat;

    public DialogField(String name)
    {
        this(name, null);
    }

    public DialogField(String name, DateFormat dateFormat)
    {
        this.name = name;
        this.dateFormat = dateFormat;
    }

    public String getName()
    {
        return name;
    }

    /**
     * The field's text as the value to bind: a java.util.Date for a date field, else the text.
     */
    public Object getValueForSqlBindParam(String text)
    {
        if(dateFormat == null)
            return text;
        try
        {
            return dateFormat.parse(text);
        }
        catch(ParseException e)
        {
            throw new IllegalArgumentException("Field " + name + " holds no date: '" + text + "'", e);
        }
    }
}

/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xaf.form;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of a dialog's fields, by field name.
 */
public class DialogContext
{
    static public class DialogFieldState
    {
        public DialogField field;
        public String value;

        public DialogFieldState(DialogField field)
        {
            this.field = field;
        }
    }

    private Map fieldStates = new HashMap();

    public DialogContext(DialogField[] fields)
    {
        for(int i = 0; i < fields.length; i++)
            fieldStates.put(fields[i].getName(), new DialogFieldState(fields[i]));
    }

    public Map getFieldStates()
    {
        return fieldStates;
    }

    /**
     * A name the dialog has no field for gets a text field.
     */
    public void setValue(String fieldName, String value)
    {
        DialogFieldState state = (DialogFieldState) fieldStates.get(fieldName);
        if(state == null)
            fieldStates.put(fieldName, state = new DialogFieldState(new DialogField(fieldName)));
        state.value = value;
    }
}

/*
 * Stand-in for the framework class of this name, which no registry serves: only the members
 * that the data-access layer calls, doing their work over plain JDBC.
 */
package com.netspective.sparx.xif.dal;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSchema implements Schema
{
    private Map columnClasses = new HashMap();

    public void registerColumnClass(String name, Class columnClass)
    {
        columnClasses.put(name, columnClass);
    }

    /**
     * Tables are complete once constructed, so there is nothing left to resolve here.
     */
    public void finalizeDefn()
    {
    }
}

/*
 * Marker interface with no methods; implementing it only gives a type tag.
 */
package app.dal.table.type;

public interface Lookup
{
}

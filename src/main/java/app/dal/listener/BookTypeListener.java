/*
 * Declares a class with no fields, methods or constructors.
 */
package app.dal.listener;

public class BookTypeListener
{
}

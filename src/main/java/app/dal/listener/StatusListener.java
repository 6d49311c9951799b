/*
 * Declares a public class with no members; instances hold no state.
 */
package app.dal.listener;

public class StatusListener
{
}

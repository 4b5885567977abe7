/*
 * Declares an abstract class with no members, so it needs a subclass.
 */
package telegram.proxy.list.remote;

public abstract class ServersDb {
}

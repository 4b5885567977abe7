/*
 * Declares an empty public class with no fields or methods.
 */
package telegram.proxy.list.remote;

public class DbProvider {
}

/*
 * Declares a public interface that has no methods yet defined.
 */
package telegram.proxy.list.remote;

public interface ServersDao {
}

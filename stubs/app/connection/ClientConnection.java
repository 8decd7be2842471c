// Shell for Apache HttpClient's ManagedClientConnection under a minified name.
package app.connection;

public interface ClientConnection {
}

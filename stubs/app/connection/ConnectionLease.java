// Shell for Apache HttpClient's ClientConnectionRequest under a minified name.
package app.connection;

public interface ConnectionLease {
}

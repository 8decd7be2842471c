// Shell for Apache HttpClient's ClientConnectionManager under a minified name.
package app.connection;

import java.util.concurrent.TimeUnit;

import app.route.Route;
import app.scheme.SchemeTable;

public interface ConnectionManager {
    SchemeTable getSchemes();

    ConnectionLease requestConnection(Route route, Object state);

    void releaseConnection(ClientConnection connection, long duration, TimeUnit unit);

    void shutdown();
}

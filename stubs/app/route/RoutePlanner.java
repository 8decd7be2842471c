// Shell for Apache HttpClient's HttpRoutePlanner under a minified name.
package app.route;

import org.apache.http.HttpException;

import app.endpoint.Host;
import app.endpoint.OutgoingRequest;
import app.protocol.ExecutionContext;

public interface RoutePlanner {
    Route determineRoute(Host target, OutgoingRequest request, ExecutionContext context) throws HttpException;
}

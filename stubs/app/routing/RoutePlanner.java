// Shell for Apache HttpClient's HttpRoutePlanner under a made-up name (library inner work).
package app.routing;

public interface RoutePlanner {
    Route determineRoute(app.http.TargetHost host, app.http.OutgoingRequest request, app.protocol.RequestContext context) throws org.apache.http.HttpException;
}

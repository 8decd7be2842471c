// Shell for Apache HttpClient's ConnRouteParams under a made-up name (library inner work).
package app.routeparams;

public final class RouteDefaults {
    public static final app.http.TargetHost NO_HOST = new app.http.TargetHost();
    public static final app.routing.Route NO_ROUTE = new app.routing.Route(NO_HOST, null, false);

    private RouteDefaults() {
    }
}

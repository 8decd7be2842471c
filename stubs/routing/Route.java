// Shell for Apache HttpClient's RouteInfo under a made-up name.
package routing;

public interface Route {
    int hopCount();

    Object targetHost();

    Object hopTarget(int hop);

    boolean isTunnelled();

    boolean isLayered();

    boolean isSecure();

    Object localAddress();
}

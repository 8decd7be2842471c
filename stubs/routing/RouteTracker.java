// Shell for Apache HttpClient's RouteTracker under a made-up name.
package routing;

public interface RouteTracker {
    int hopCount();

    Object getTargetHost();

    Object hopTarget(int hop);

    boolean isTunnelled();

    boolean isLayered();

    boolean getSecure();

    Object getLocalAddress();
}

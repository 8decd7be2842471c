// Shell for Apache HttpClient's HttpRoute under a made-up name (library inner work).
package app.routing;

public class Route {
    public final app.http.TargetHost target;
    public final java.net.InetAddress local;
    public final app.http.TargetHost proxy;
    public final boolean secure;

    public Route(app.http.TargetHost target, java.net.InetAddress local, boolean secure) {
        this(target, local, null, secure);
    }

    /**
     * Stores a null target or proxy, unlike HttpClient's HttpRoute, which throws
     * IllegalArgumentException.
     */
    public Route(app.http.TargetHost target, java.net.InetAddress local, app.http.TargetHost proxy, boolean secure) {
        this.target = target;
        this.local = local;
        this.proxy = proxy;
        this.secure = secure;
    }
}

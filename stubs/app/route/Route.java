// Shell for Apache HttpClient's HttpRoute under a minified name: target, local address, proxy and security.
package app.route;

import java.net.InetAddress;

import app.endpoint.Host;

public final class Route {
    public final Host target;
    public final InetAddress localAddress;
    public final Host proxy;
    public final boolean secure;

    public Route(Host target, InetAddress localAddress, boolean secure) {
        this(target, localAddress, null, secure);
    }

    /**
     * Null target accepted here; HttpRoute rejects it.
     */
    public Route(Host target, InetAddress localAddress, Host proxy, boolean secure) {
        this.target = target;
        this.localAddress = localAddress;
        this.proxy = proxy;
        this.secure = secure;
    }
}

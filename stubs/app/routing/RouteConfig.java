// Shell for Apache HttpClient's RequestConfig under a minified name: the proxy and local address of a request.
package app.routing;

import java.net.InetAddress;

import app.endpoint.Host;

public class RouteConfig {
    public Host proxy;
    public InetAddress localAddress;
}

// Shell for Apache HttpClient's HttpHost under a minified name.
package app.endpoint;

public final class Host {
    public final String hostName;
    public final int port;
    public final String scheme;

    public Host(String hostName, int port, String scheme) {
        this.hostName = hostName;
        this.port = port;
        this.scheme = scheme;
    }
}

// Shell for Apache HttpClient's SchemePortResolver under a minified name: the default port of a scheme.
package app.port;

import org.apache.http.conn.UnsupportedSchemeException;

import app.endpoint.Host;

public interface PortResolver {
    PortResolver DEFAULT = host -> {
        // Ignores host.port; HttpClient's resolver returns a positive port first.
        if ("http".equalsIgnoreCase(host.scheme)) return 80;
        if ("https".equalsIgnoreCase(host.scheme)) return 443;
        throw new UnsupportedSchemeException(host.scheme + " protocol is not supported");
    };

    int resolve(Host host) throws UnsupportedSchemeException;
}

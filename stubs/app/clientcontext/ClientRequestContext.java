// Shell for Apache HttpClient's HttpClientContext under a minified name: reads the request config of a context.
package app.clientcontext;

import app.protocol.ExecutionContext;
import app.routing.RouteConfig;

public final class ClientRequestContext {
    private final ExecutionContext context;

    private ClientRequestContext(ExecutionContext context) {
        this.context = context;
    }

    public static ClientRequestContext adapt(ExecutionContext context) {
        return new ClientRequestContext(context);
    }

    /** The context's request config, else an empty one. */
    public RouteConfig getRouteConfig() {
        Object config = context.getAttribute("http.request-config");
        return config instanceof RouteConfig ? (RouteConfig) config : new RouteConfig();
    }
}

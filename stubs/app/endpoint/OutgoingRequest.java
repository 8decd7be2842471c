// Shell for Apache HttpClient's HttpRequest under a minified name.
package app.endpoint;

public interface OutgoingRequest {
}

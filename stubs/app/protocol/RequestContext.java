// Shell for Apache HttpClient's HttpContext under a made-up name (library inner work).
package app.protocol;

public interface RequestContext {
}

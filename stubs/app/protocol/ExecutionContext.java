// Shell for Apache HttpClient's HttpContext under a minified name: the attributes of one execution.
package app.protocol;

public interface ExecutionContext {
    Object getAttribute(String id);
}

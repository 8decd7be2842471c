// Shell for Apache HttpClient's HttpRequest under a made-up name (library inner work).
package app.http;

public class OutgoingRequest {
    public final java.util.List<Object> headers = new java.util.ArrayList<>();
    public Params params;

    public interface Params {
        Object getParameter(String name);
    }

    public void addHeader(Object header) {
        headers.add(header);
    }

    public Params getParams() {
        return params;
    }
}

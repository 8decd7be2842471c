// Shell for OkHttp's OkHttpClient.Builder under a made-up name.
package http;

public class HttpClientBuilder {
    public final java.util.List<Object> interceptors = new java.util.ArrayList<>();
}

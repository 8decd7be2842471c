// Shell for OkHttp's OkHttpClient under a made-up name.
package http;

public class HttpClient {
    public HttpClient(HttpClientBuilder builder) {
    }
}

// Shell for Retrofit's Retrofit.Builder under a made-up name.
package api;

public class ApiBuilder {
    public final java.util.List<Object> converterFactories = new java.util.ArrayList<>();
    public http.HttpClient client;

    public ApiBuilder(int kind) {
    }

    public void baseUrl(String url) {
    }

    public rest.RestApi build() {
        return new rest.RestApi();
    }
}

// Shell for Retrofit's Callback under a made-up name.
package app.dispatch;

public interface HttpCallback {
    void onFailure(ApiCall call, Throwable t);

    void onResponse(ApiCall call, ApiResponse response);
}

// Shell for Retrofit's Call under a made-up name.
package app.dispatch;

public interface ApiCall {
    boolean isCanceled();
}

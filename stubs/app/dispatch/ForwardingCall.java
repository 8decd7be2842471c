// Shell for Retrofit's ExecutorCallbackCall under a made-up name.
package app.dispatch;

public class ForwardingCall implements ApiCall {
    public ApiCall rawCall;

    public boolean isCanceled() {
        return rawCall.isCanceled();
    }
}

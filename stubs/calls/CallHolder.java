// Shell for Retrofit's ExecutorCallbackCall callback holder under a made-up name.
package calls;

public class CallHolder {
    public Object call;
}

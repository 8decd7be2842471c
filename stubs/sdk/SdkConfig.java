// Shell for the Facebook SDK's FacebookSdk under a made-up name.
package sdk;

public final class SdkConfig {
    public static String applicationId;

    public static java.util.concurrent.Executor getExecutor() {
        // Runs each task on the calling thread; FacebookSdk's executor runs them on a thread pool.
        return Runnable::run;
    }
}

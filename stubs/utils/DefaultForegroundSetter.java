// Shell for WorkManager's WorkForegroundUpdater under a made-up name.
package utils;

public class DefaultForegroundSetter {
    public java.util.concurrent.Executor taskExecutor;
}

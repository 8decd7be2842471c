// Shell for WorkManager's foreground update task under a made-up name.
package utils;

public class ForegroundUpdateTask implements Runnable {
    public ForegroundUpdateTask(DefaultForegroundSetter setter, future.SettableResult future, java.util.UUID id, workapi.ForegroundDetails details, android.content.Context context, int kind) {
    }

    /**
     * Does nothing in this stub, so the future is never completed; WorkManager's task completes
     * it.
     */
    @Override
    public void run() {
    }
}

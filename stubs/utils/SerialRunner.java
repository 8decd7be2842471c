// Shell for WorkManager's SerialExecutorImpl under a made-up name.
package utils;

public class SerialRunner {
    public final Object lock = new Object();

    /**
     * Runs nothing in this stub; SerialExecutorImpl takes the next queued task and executes it.
     */
    public void scheduleNext() {
    }
}

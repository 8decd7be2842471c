// Shell for WorkManager's Logger under a made-up name.
package workapi;

public class WorkLogger {
    /**
     * Gives a new logger on each call; WorkManager's Logger.get returns one shared instance.
     */
    public static WorkLogger get() {
        return new WorkLogger();
    }
}

// Shell for WorkManager's WorkerWrapper under a made-up name.
package work;

public class WorkerRunner {
    public static int tagId;
    public future.SettableResult resultFuture;
    public model.WorkSpecEntry workSpec;
    public Handle worker;

    public static class Handle {
        public Object d() {
            return null;
        }
    }
}

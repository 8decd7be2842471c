// Shell for WorkManager's WorkForegroundRunnable under a made-up name.
package utils;

public class ForegroundWorkRunnable {
    public static int tagId;
    public future.SettableResult future;
    public model.WorkSpecEntry workSpec;
    public android.content.Context context;
    public Worker worker;
    public Object foregroundSetter;

    public static class Worker {
        public Params b;
    }

    public static class Params {
        public java.util.UUID a;
    }
}

// Shell for WorkManager's SystemForegroundDispatcher under a made-up name.
package foreground;

public class ForegroundDispatcher {
    public final Object lock = new Object();
    public final java.util.Map<Object, model.WorkSpecEntry> workSpecsById = new java.util.HashMap<>();
    public final java.util.List<model.WorkSpecEntry> trackedWorkSpecs = new java.util.ArrayList<>();
    public Manager workManager;
    public Tracker constraintsTracker;

    public static class Manager {
        public Store workSpecStore;
    }

    public interface Store {
        model.WorkSpecEntry findById(String id);
    }

    public interface Tracker {
        void replace(java.util.List<model.WorkSpecEntry> specs);
    }
}

// Shell for WorkManager's DelayedWorkTracker under a made-up name.
package scheduling;

public class DelayedScheduleTracker {
    public static int tagId;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(model.WorkSpecEntry... specs);
    }
}

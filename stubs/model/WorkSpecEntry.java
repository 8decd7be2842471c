// Shell for WorkManager's WorkSpec under a made-up name.
package model;

public class WorkSpecEntry {
    public String id;
    public String workerClassName;

    /**
     * Always false here; WorkManager's WorkSpec answers whether its constraints differ from none.
     */
    public boolean hasConstraints() {
        return false;
    }
}

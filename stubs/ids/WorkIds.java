// Shell for WorkManager's generationalId under a made-up name.
package ids;

public final class WorkIds {
    public static Object generationalIdOf(model.WorkSpecEntry spec) {
        // Returns the bare id; WorkManager's generationalId pairs the id with the generation.
        return spec.id;
    }
}

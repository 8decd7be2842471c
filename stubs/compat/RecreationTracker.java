// Shell for AppCompat's ActivityRecreator lifecycle callbacks under a made-up name.
package compat;

public abstract class RecreationTracker implements android.app.Application.ActivityLifecycleCallbacks {
    public Object currentActivity;
}

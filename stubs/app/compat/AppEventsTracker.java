// Shell for the Facebook SDK's automatic app-events tracker under a made-up name.
package app.compat;

public final class AppEventsTracker {
    public static boolean enabled;
    public static final Thread watcher = new Thread();
}

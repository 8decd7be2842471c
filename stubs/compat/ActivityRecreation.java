// Shell for AppCompat's ActivityRecreator reflection holder under a made-up name.
package compat;

public final class ActivityRecreation {
    public static java.lang.reflect.Method performStopWithReason;
    public static java.lang.reflect.Method performStop;
}

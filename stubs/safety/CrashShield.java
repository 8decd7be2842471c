// Shell for the Facebook SDK's CrashShieldHandler under a made-up name.
package safety;

public final class CrashShield {
    public static final java.util.Set<Object> disabledClasses = new java.util.HashSet<>();

    /**
     * Empty here, unlike the Facebook SDK's crash shield, which records the owner as crashing.
     */
    public static void handleThrowable(Object owner, Throwable error) {
    }
}

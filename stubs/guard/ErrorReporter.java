// Shell for the Facebook SDK's CrashShieldHandler under a made-up name.
package guard;

public final class ErrorReporter {
    public static final java.util.Set<Object> crashingObjects = new java.util.HashSet<>();

    /**
     * Empty here, unlike the Facebook SDK's crash shield, which records the owner as crashing.
     */
    public static void handle(Object owner, Throwable error) {
    }
}

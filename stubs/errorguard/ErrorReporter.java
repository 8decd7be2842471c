// Shell for the Facebook SDK's crash shield (CrashShieldHandler): objects it turned off, and the errors it gets (library inner work).
package errorguard;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ErrorReporter {
    public static final Set<Object> disabledObjects = Collections.synchronizedSet(new HashSet<>());

    private ErrorReporter() {
    }

    public static void handleThrowable(Object owner, Throwable throwable) {
        disabledObjects.add(owner);
    }
}

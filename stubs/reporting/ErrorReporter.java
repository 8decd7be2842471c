// Shell for the Facebook SDK's CrashShieldHandler under a made-up name: classes that failed once are skipped.
package reporting;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ErrorReporter {
    public static final Set<Object> ignoredClasses = Collections.synchronizedSet(new HashSet<>());

    private ErrorReporter() {
    }

    public static void report(Object crashed, Throwable throwable) {
        ignoredClasses.add(crashed);
    }
}

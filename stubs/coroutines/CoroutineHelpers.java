// Shell for kotlinx.coroutines' builders and exception handling (library inner work).
package coroutines;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /**
     * Starts nothing and returns null; kotlinx launch starts the block and returns its Job.
     */
    public static Object launch(CoroutineScope scope, Object context, Object block, int flags) {
        return null;
    }

    public static void handleException(Object context, Throwable exception) {
    }
}

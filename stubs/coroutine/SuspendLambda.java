// Shell for a compiled coroutine lambda under a made-up name: the callers and the cleanups it collects.
package coroutine;

import java.util.List;

public class SuspendLambda {
    public final List callers;
    public final List cleanups;

    public SuspendLambda(List callers, List cleanups, Object continuation) {
        this.callers = callers;
        this.cleanups = cleanups;
    }
}

// Shell for a kotlinx.coroutines scope runner under a made-up name.
package coroutine;

public interface SuspendFunction {
    void execute(SuspendLambda block);
}

// Shell for kotlinx.coroutines' CancellableContinuation (library inner work).
package coroutines;

public interface ResumableContinuation {
    void resumeUndispatched(BaseDispatcher dispatcher);
}

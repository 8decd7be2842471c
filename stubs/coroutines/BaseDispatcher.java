// Shell for kotlinx.coroutines' CoroutineDispatcher (library inner work).
package coroutines;

public abstract class BaseDispatcher {
    public abstract boolean isDispatchNeeded(Object context);

    public abstract void dispatch(Object context, Runnable block);
}

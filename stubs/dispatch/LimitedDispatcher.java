// Shell for kotlinx.coroutines' LimitedDispatcher (library inner work).
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class LimitedDispatcher extends CoroutineDispatcher {
    public CoroutineDispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}

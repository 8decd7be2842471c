// Shell for kotlinx.coroutines' LimitedDispatcher (library inner work).
package dispatch;

import coroutines.BaseDispatcher;

public class LimitedDispatcher {
    public BaseDispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}

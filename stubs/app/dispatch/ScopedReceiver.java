// Shell for kotlinx.coroutines' SafeCollector under a made-up name: the collector bound to a context.
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

public class ScopedReceiver implements ValueCollector {
    public final ValueCollector collector;
    public final CoroutineContext context;

    public ScopedReceiver(ValueCollector collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    public void releaseIntercepted() {
    }
}

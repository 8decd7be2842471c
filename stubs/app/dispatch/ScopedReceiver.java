// Shell for kotlinx.coroutines' SafeCollector (internal to that library) under a made-up name: the collector bound to a context.
package app.dispatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public class ScopedReceiver implements FlowCollector<Object> {
    public final FlowCollector<Object> collector;
    public final CoroutineContext context;

    public ScopedReceiver(FlowCollector<Object> collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        // No SafeCollector context-preservation check here.
        return collector.emit(value, continuation);
    }

    public void releaseIntercepted() {
    }
}

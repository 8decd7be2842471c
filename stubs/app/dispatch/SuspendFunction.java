// Shell for kotlinx.coroutines' Flow under a made-up name: collect(collector) as a suspend call.
package app.dispatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendFunction {
    Object runSuspending(ValueCollector collector, Continuation<? super Unit> continuation);
}

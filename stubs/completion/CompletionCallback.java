// Shell for a merged Function1 of CallbackToFutureAdapter under a made-up name.
package completion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CompletionCallback implements Function1<Throwable, Unit> {
    public CompletionCallback(int kind, Object completer, Object deferred) {
    }

    @Override
    public Unit invoke(Throwable cause) {
        return Unit.INSTANCE;
    }
}

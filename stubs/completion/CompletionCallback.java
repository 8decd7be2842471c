// Shell for a merged Function1 of CallbackToFutureAdapter under a made-up name.
package completion;

public class CompletionCallback {
    public CompletionCallback(int kind, Object completer, Object deferred) {
    }
}

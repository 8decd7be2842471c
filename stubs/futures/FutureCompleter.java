// Shell for CallbackToFutureAdapter's Completer under a made-up name.
package futures;

public class FutureCompleter {
    public CancellationFuture cancellationFuture;
    public CompleterFuture future;
    public Object tag;
}

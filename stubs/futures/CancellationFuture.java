// Shell for CallbackToFutureAdapter's cancellation future under a made-up name.
package futures;

public class CancellationFuture {
}

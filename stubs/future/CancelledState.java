// Shell for AbstractFuture's Cancellation state under a made-up name.
package future;

public final class CancelledState {
}

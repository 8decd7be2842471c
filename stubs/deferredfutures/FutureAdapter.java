// Shell for concurrent-futures' CallbackToFutureAdapter under a made-up name.
package deferredfutures;

public final class FutureAdapter {
}

// Shell for CallbackToFutureAdapter's SafeFuture under a made-up name.
package futures;

public class CompleterFuture {
    public final Delegate delegate = new Delegate();

    public CompleterFuture(FutureCompleter completer) {
    }

    public static class Delegate {
        /**
         * Always false and sets nothing, unlike the real future, which answers true when it takes
         * the error.
         */
        public boolean setException(Throwable error) {
            return false;
        }
    }
}

// Shell for WorkManager's SettableFuture under a made-up name.
package future;

public class SettableResult {
    public volatile Object value;

    /**
     * Empty here, so value stays as it was; WorkManager's SettableFuture completes with the error.
     */
    public void fail(Throwable error) {
    }

    public Object get() {
        return value;
    }

    public void bind(Object future) {
    }
}

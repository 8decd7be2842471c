// Shell for Kotlin's EmptyCoroutineContext (library inner work).
package contexts;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}

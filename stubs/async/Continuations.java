// Shell for Kotlin's intercepted() under a made-up name.
package async;

public final class Continuations {
    public static flow.Resumable intercept(flow.Resumable continuation) {
        return continuation;
    }
}

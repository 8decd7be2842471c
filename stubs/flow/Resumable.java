// Shell for Kotlin's Continuation under a made-up name.
package flow;

public interface Resumable {
    void resumeWith(Object result);
}

// Shell for kotlinx.coroutines' Deferred under a made-up name.
package coroutines;

public interface DeferredJob {
    Object invokeOnCompletion(Object handler);
}

// Shell for kotlinx.coroutines' Job (library inner work).
package coroutines;

public interface JobHandle {
    Object invokeOnCompletion(Object handler);
}

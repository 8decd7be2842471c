// Shell for kotlinx.coroutines' Channel (library inner work).
package channels;

public interface MessageChannel {
    Object trySend(Object message);
}

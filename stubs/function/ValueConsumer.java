// Shell for AndroidX core's Consumer under a made-up name.
package function;

public interface ValueConsumer {
    void accept(Object value);
}

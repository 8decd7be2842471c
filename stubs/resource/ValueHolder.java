// Shell for Glide's Resource under a made-up name: holds a decoded value.
package resource;

public interface ValueHolder {
    Object get();
}

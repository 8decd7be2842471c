// Shell for EmojiCompat's loader callback wrapper under a made-up name.
package emoji;

public class LoadCallback {
    public LoadCallback(com.bumptech.glide.d_2 callback, java.util.concurrent.Executor executor) {
    }
}

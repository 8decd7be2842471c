// Shell for EmojiCompat's FontRequestMetadataLoader under a made-up name.
package emoji;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public java.util.concurrent.Executor executor;
}

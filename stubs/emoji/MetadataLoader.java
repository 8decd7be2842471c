// Shell for EmojiCompat's MetadataRepoLoader under a made-up name.
package emoji;

public interface MetadataLoader {
    void load(LoadCallback callback);
}

// Shell for Glide's VideoDecoder.MediaInitializer under a made-up name.
package video;

public interface MediaInitializer {
    void initialize(android.media.MediaMetadataRetriever retriever, Object data);
}

// Shell for Glide's VideoDecoder.MediaInitializer under its minified name.
package K1;

import android.media.MediaMetadataRetriever;

public interface G {
    void h(MediaMetadataRetriever retriever, Object data);
}

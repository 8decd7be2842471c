// Shell for Glide's ResourceEncoder of GIFs under a made-up name.
package stream;

import java.io.File;

import imaging.ImageOptions;

public interface DataStream {
    boolean writeGifToFile(Object data, File file, ImageOptions options);

    int getEncodeStrategy(ImageOptions options);
}

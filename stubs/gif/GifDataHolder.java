// Shell for Glide's GIF frame source under a made-up name: the GIF's bytes.
package gif;

import java.nio.ByteBuffer;

public class GifDataHolder {
    public Buffer buffer = new Buffer();

    public static class Buffer {
        public ByteBuffer bytes;
    }
}

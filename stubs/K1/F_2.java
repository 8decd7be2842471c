// Shell for Glide's ByteBuffer media data source under its minified name.
package K1;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public class F_2 extends MediaDataSource {
    public final ByteBuffer buffer;

    public F_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] bytes, int offset, int size) {
        if (position >= buffer.limit()) return -1;
        int count = (int) Math.min(size, buffer.limit() - position);
        // Absolute reads leave the buffer's position unchanged, unlike Glide, which moves it.
        for (int i = 0; i < count; i++) bytes[offset + i] = buffer.get((int) position + i);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}

// Shell for Glide's ByteBufferUtil.toFile under a made-up name: writes the bytes to the file.
package fileio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileWriter {
    private FileWriter() {
    }

    public static void write(ByteBuffer buffer, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes from the buffer's current position and never forces to disk; Glide's toFile
            // rewinds first and forces.
            out.getChannel().write(buffer);
        }
    }
}

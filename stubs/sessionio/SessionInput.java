// Shell for Apache HttpCore's SessionInputBuffer (library inner work).
package sessionio;

import java.io.IOException;

import network.ResponseHelper;
import textbuffers.TextBuffer;

public interface SessionInput {
    int read(byte[] bytes, int offset, int length) throws IOException;

    int read() throws IOException;

    int readLine(TextBuffer buffer) throws IOException;

    boolean isDataAvailable(int timeout) throws IOException;

    ResponseHelper getMetrics();
}

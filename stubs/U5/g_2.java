// Shell for okio's Buffer under its minified name, as OkHttp's logging interceptor uses it.
package U5;

import java.io.EOFException;

public class g_2 {
    public long b;

    /**
     * Copies nothing, unlike okio's Buffer.copyTo.
     */
    public g_2 e(g_2 out, long offset, long byteCount) throws EOFException {
        return this;
    }

    public boolean P() {
        return b == 0;
    }

    public int n() throws EOFException {
        throw new EOFException();
    }
}

// Shell for Apache HttpClient's PoolingClientConnectionManager under a minified name: shutting down its pool.
package app.pool;

public class PoolingConnectionManager {
    public final Pool pool = new Pool();

    public static final class Pool {
        public boolean isShutdown;

        public void shutdown() {
            isShutdown = true;
        }
    }
}

// Shell for the Facebook SDK's CodelessManager: its device session and whether UI indexing is on (library inner work).
package app.support;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IndexingSession {
    public static final AtomicBoolean indexingEnabled = new AtomicBoolean();
    private static final String DEVICE_SESSION_ID = UUID.randomUUID().toString();

    private IndexingSession() {
    }

    public static String getDeviceSessionId() {
        return DEVICE_SESSION_ID;
    }
}

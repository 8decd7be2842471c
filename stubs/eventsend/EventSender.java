// Shell for the Facebook SDK's on-device event sender (RemoteServiceWrapper; library inner work).
package eventsend;

import java.util.List;

public final class EventSender {
    private EventSender() {
    }

    public static Object send(int type, String applicationId, List events) {
        return null;
    }
}

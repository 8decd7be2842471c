// Shell for the Facebook SDK's InternalAppEventsLogger under a made-up name.
package model;

public class EventLogger {
    public void logImplicitly(android.os.Bundle parameters, String eventName) {
    }
}

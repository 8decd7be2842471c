// Shell for the Facebook SDK's LoginLogger under a made-up name.
package app.dispatch2;

public class LoginEventLogger {
    public model.EventLogger appEventsLogger;
}

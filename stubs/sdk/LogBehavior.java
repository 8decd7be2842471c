// Shell for the Facebook SDK's LoggingBehavior (library inner work).
package sdk;

public enum LogBehavior {
    APP_EVENTS
}

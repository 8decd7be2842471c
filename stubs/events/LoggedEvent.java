// Shell for the Facebook SDK's AppEvent (library inner work).
package events;

public class LoggedEvent {
}

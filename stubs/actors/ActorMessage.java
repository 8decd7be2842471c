// Shell for a DataStore actor message (library inner work).
package actors;

public class ActorMessage {
}

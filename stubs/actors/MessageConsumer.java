// Shell for DataStore's actor message consumer (library inner work).
package actors;

public interface MessageConsumer {
}

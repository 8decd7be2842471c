// Shell for a Kotlin completion function that DataStore's actor takes (library inner work).
package functions;

public interface CompletionAction {
}

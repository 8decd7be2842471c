// Shell for DataStore's SimpleActor completion handler (library inner work).
package actors;

import functions.CompletionAction;

public class ActorCompletion {
    public final CompletionAction onComplete;
    public final Object actor;

    public ActorCompletion(CompletionAction onComplete, Object actor) {
        this.onComplete = onComplete;
        this.actor = actor;
    }
}

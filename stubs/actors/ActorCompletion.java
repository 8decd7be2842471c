// Shell for DataStore's SimpleActor completion handler (library inner work).
package actors;

import functions.CompletionAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ActorCompletion implements Function1<Throwable, Unit> {
    public final CompletionAction onComplete;
    public final Object actor;

    public ActorCompletion(CompletionAction onComplete, Object actor) {
        this.onComplete = onComplete;
        this.actor = actor;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // Does nothing, whereas DataStore calls the completion action here.
        return Unit.INSTANCE;
    }
}

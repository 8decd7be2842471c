// Shell for DataStore's SimpleActor consumer loop (library inner work).
package actors;

public class ActorLoop {
    public final Object actor;
    public final Object continuation;

    public ActorLoop(Object actor, Object continuation) {
        this.actor = actor;
        this.continuation = continuation;
    }
}

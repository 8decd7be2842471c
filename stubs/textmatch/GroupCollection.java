// Shell for Kotlin's MatcherMatchResult group collection (library inner work).
package textmatch;

public class GroupCollection {
    public final Object result;

    public GroupCollection(Object result) {
        this.result = result;
    }
}

// Shell for kotlinx.coroutines' Job context key (library inner work).
package coroutines;

public final class JobKeys {
    public static final Object JOB = new Object();

    private JobKeys() {
    }
}

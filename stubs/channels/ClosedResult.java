// Shell for kotlinx.coroutines' closed channel result (library inner work).
package channels;

public class ClosedResult {
    public Throwable cause;
}

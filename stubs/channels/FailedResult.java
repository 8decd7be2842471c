// Shell for kotlinx.coroutines' failed channel result (library inner work).
package channels;

public class FailedResult {
}

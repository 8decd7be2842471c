// Shell for OkHttp's Response (minified; library inner work).
package G5;

public class H_2 {
}

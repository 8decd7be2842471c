// Shell for OkHttp's Call (minified; library inner work).
package G5;

public interface e_2 {
}

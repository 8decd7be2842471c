// Shell for Glide's DataCacheKey (minified; library inner work).
package D1;

public class f_2 {
}

// Shell for Glide's DataSource (minified; library inner work).
package B1;

public enum a_2 {
    LOCAL, REMOTE
}

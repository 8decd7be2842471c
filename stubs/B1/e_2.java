// Shell for Glide's Key (minified; library inner work).
package B1;

public interface e_2 {
}

// Shell for AppCompat's ActionMode (minified; library inner work).
package m;

public abstract class b_2 {
}

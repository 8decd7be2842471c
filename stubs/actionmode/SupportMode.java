// Shell for AppCompat's ActionMode (library inner work).
package actionmode;

public class SupportMode {
}

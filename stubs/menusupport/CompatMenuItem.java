// Shell for androidx's SupportMenuItem (library inner work).
package menusupport;

import android.view.MenuItem;

public interface CompatMenuItem extends MenuItem {
}

// Shell for AppCompat's ActionMode.Callback as the merged class app.support.StudyMaterialBinding implements it (library inner work).
package actionmode;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.o_2;

public interface ModeCallback {
    boolean onCreateActionMode(SupportMode mode, o_2 menu);

    boolean onPrepareActionMode(SupportMode mode, Menu menu);

    boolean onActionItemClicked(SupportMode mode, MenuItem item);

    void onDestroyActionMode(SupportMode mode);
}

/*
 * Lists study material: refreshData fetches the "study_material" list from ListViewModel, passing
 * 0 and this fragment as listener, and the swipe layout gets an ActionHandler of kind 16.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.ListViewModel;

/** The study material list, with pull to refresh (ActionHandler kind 16). */
public class SwipeListFragment extends RemoteListFragment {
    @Override
    public void refreshData() {
        new ViewModelProvider(this).get(ListViewModel.class).fetchList("study_material", 0, this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 16);
    }
}

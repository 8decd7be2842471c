package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.ListViewModel;

/** A list of the backend's "refreshable" items, with pull to refresh (ActionHandler kind 2). */
public class RefreshableListFragment extends RemoteListFragment {
    @Override
    public void refreshData() {
        // The answer comes back through this fragment's ListListener methods.
        new ViewModelProvider(this).get(ListViewModel.class).fetchList("refreshable", 0, this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 2);
    }
}

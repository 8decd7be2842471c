package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.ListViewModel;

/** A list of the backend's "tab content" items, with pull to refresh (ActionHandler kind 21). */
public class FragmentTabContent extends RemoteListFragment {
    // What MultiCallback's kind 2 (the profile details answer) fills; joined with the profile issue.
    public app.ui.binding.ProfileDetailsBinding binding;
    public com.tornevo.core.utils.PrefsHelper prefsHelper;
    public String userId;
    public boolean aadharEnabled;
    public android.content.Context appContext;
    public android.content.Context hostContext;

    @Override
    public void refreshData() {
        new ViewModelProvider(this).get(ListViewModel.class).fetchList("tab_content", 0, this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 21);
    }
}

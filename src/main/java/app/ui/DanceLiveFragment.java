/*
 * Gets a fragment-scoped LiveViewModel and the "type" argument before the parent's view setup
 * runs, and hands pull to refresh to ActionHandler kind 14.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.LiveViewModel;

/** The live classes of one type (argument "type"), with pull to refresh (ActionHandler kind 14). */
public class DanceLiveFragment extends RemoteListFragment {
    public LiveViewModel viewModel;
    public String liveType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, the view model lives as long as this screen and survives
        // configuration changes; the type is null when there are no arguments.
        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        liveType = getArguments() == null ? null : getArguments().getString("type");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 14);
    }
}

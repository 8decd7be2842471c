/*
 * Sets up LiveViewModel before the base class's onViewCreated runs. Each answer clears
 * isRefreshing before the base class shows the items. A tapped row opens LiveClassActivity with
 * the row's id and title as extras.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.LiveViewModel;
import java.util.List;

/** The app's live classes, with pull to refresh (ActionHandler's default kind; 3 here). */
public class NavigationLiveFragment extends RemoteListFragment {
    public LiveViewModel viewModel;
    /**
     * Refers to this fragment itself.
     */
    public NavigationLiveFragment listener = this;
    public boolean isRefreshing;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 3);
    }

    @Override
    public void setItems(List items) {
        // Cleared on every answer, before the base class shows the items.
        isRefreshing = false;
        super.setItems(items);
    }

    /** A tapped live class opens its screen. */
    @Override
    protected void onRowClick(Object item) {
        // Every row has to be a ListItemModel, or this cast throws ClassCastException.
        com.tornevo.core.model.ListItemModel live = (com.tornevo.core.model.ListItemModel) item;
        startActivity(new android.content.Intent(getActivity(), com.tornevo.core.activity.LiveClassActivity.class)
                .putExtra("id", live.getId()).putExtra("title", live.getTitle()));
    }
}

package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** All test series, with pull to refresh (ActionHandler kind 9). */
public class TestSeriesListFragment extends TestSeriesListScreen {
    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        // A new handler is made on each call to refreshListener().
        return new ActionHandler(this, 9);
    }
}

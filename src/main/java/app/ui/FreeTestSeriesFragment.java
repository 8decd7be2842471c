package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The free test series, with pull to refresh (ActionHandler kind 20). */
public class FreeTestSeriesFragment extends TestSeriesListScreen {
    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        // A pull goes through ActionHandler kind 20.
        return new ActionHandler(this, 20);
    }
}

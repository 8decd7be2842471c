package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The live test series, with pull to refresh (ActionHandler kind 24). */
public class LiveTestSeriesFragment extends TestSeriesListScreen {
    /**
     * Only the listener that pull to refresh gets is set here.
     */
    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 24);
    }
}

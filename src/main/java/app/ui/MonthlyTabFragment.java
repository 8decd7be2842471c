package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The monthly current affairs, with pull to refresh (ActionHandler kind 27). */
public class MonthlyTabFragment extends CaListFragment {
    /**
     * Only the listener that pull to refresh gets is set here.
     */
    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 27);
    }
}

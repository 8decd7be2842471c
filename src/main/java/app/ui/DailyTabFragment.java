package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The daily current affairs, with pull to refresh (ActionHandler kind 13). */
public class DailyTabFragment extends DailyFragment {
    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        // Each pull to refresh builds its work from kind 13 against this fragment.
        return new ActionHandler(this, 13);
    }
}

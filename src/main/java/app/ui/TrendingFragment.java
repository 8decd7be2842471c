package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The trending courses, shown and paged as the other course lists. */
public class TrendingFragment extends LectureListFragment {
    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        // courseViewModel comes from LectureListFragment.
        return () -> courseViewModel.fetchTrendingCourses(this);
    }
}

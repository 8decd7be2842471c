/*
 * Reloads a BookListFragment's own courses on swipe-to-refresh. Type 0 fetches them for the
 * fragment's classId, and any other type fetches all of them; both report to the fragment's
 * courseListener.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MyCoursesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final BookListFragment fragment;

    public MyCoursesRefreshListener(BookListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.type) {
            case 0:
                {
                    BookListFragment fragment = this.fragment;
                    fragment.courseViewModel.fetchMyCoursesByClass(fragment.classId, fragment.courseListener);
                    return;
                }
            default:
                {
                    BookListFragment fragment = this.fragment;
                    fragment.courseViewModel.fetchMyCourses(fragment.courseListener);
                    return;
                }
        }
    }
}

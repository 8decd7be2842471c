/*
 * Reloads a LectureListFragment's course list on swipe-to-refresh. The type given at construction
 * picks the course view model fetch, and every fetch passes the fragment's courseListener to
 * receive the result.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CourseListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final LectureListFragment fragment;

    public CourseListRefreshListener(LectureListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // 0 fetches by the fragment's classId, 1 fetches subscription courses, 2 fetches every
        // course, and any other value fetches with the fragment's current filter.
        switch (this.type) {
            case 0:
                {
                    LectureListFragment fragment = this.fragment;
                    fragment.courseViewModel.fetchAllCoursesByClass(fragment.classId, fragment.courseListener);
                    return;
                }
            case 1:
                {
                    LectureListFragment fragment = this.fragment;
                    fragment.courseViewModel.fetchSubscriptionCourses(fragment.courseListener, false);
                    return;
                }
            case 2:
                {
                    LectureListFragment fragment = this.fragment;
                    fragment.courseViewModel.fetchAllCourses(fragment.courseListener);
                    return;
                }
            default:
                {
                    LectureListFragment fragment = this.fragment;
                    fragment.courseViewModel.fetchFilteredCourses(fragment.courseListener, fragment.filter);
                    return;
                }
        }
    }
}

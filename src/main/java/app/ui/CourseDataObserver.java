package app.ui;

import androidx.lifecycle.Observer;

/**
 * GdCoursesFragment's observers: kind 0 gets the GD courses (the pages show them; the refresh ends),
 * kind 1 the GD categories, which become the tabs.
 */
public final class CourseDataObserver implements Observer<Object> {
    public final GdCoursesFragment fragment;
    public final int kind;

    public CourseDataObserver(GdCoursesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            // The value is not read here. A change only ends the refresh indicator.
            fragment.swipeRefresh.setRefreshing(false);
        } else {
            // Each change of categories sets a new adapter, so the tabs and pages are rebuilt from
            // the child fragment manager.
            fragment.viewPager.setAdapter(new CourseTabsAdapter(fragment, fragment.getChildFragmentManager()));
        }
    }
}

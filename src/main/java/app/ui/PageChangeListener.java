package app.ui;

import androidx.viewpager.widget.ViewPager;

/** GdCoursesFragment's pager (kind 1): the pull to refresh is off while the user swipes between pages. */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final GdCoursesFragment fragment;
    public final int kind;

    public PageChangeListener(GdCoursesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Pull to refresh is on only while the pager is idle; dragging or settling turns it off,
        // and it comes back on when the pager stops.
        fragment.swipeRefresh.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}

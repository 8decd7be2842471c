/*
 * Carries a tab choice on the course home's TabLayout over to its ViewPager2, the reverse of
 * CoursePageChangeListener; leaving or reselecting a tab does nothing.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Turns the course home's pager to the tab chosen. */
public final class CourseTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final CourseHomeFragment fragment;

    public CourseTabSelectedListener(CourseHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The tab's position is used as the page index, and passing false jumps straight to that page
     * without a scroll animation.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) fragment.binding.tabViewPager).setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

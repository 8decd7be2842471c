/*
 * Keeps the course home's TabLayout in step with its ViewPager2: each page turn selects the tab at
 * the same index, so tab order must match page order.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Selects the course home's tab of the page turned to. */
public final class CoursePageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final CourseHomeFragment fragment;

    public CoursePageChangeListener(CourseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabLayout = fragment.binding.tabLayout;
        tabLayout.selectTab(tabLayout.getTabAt(position));
    }
}

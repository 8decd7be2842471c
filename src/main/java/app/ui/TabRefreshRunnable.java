package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Brings CourseFragment's tab strip and pager up to its tabTitles: kind 1 right after the courses
 * came (also puts the adapter on the pager and ends the wait), kind 0 once more a second later.
 */
public final class TabRefreshRunnable implements Runnable {
    public final CourseFragment fragment;
    public final int kind;

    public TabRefreshRunnable(CourseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This work can run after the view is gone. In that case there is nothing to update.
        if (fragment.getView() == null) return;
        ViewPager viewPager = (ViewPager) fragment.binding.viewPager;
        TabLayout tabLayout = (TabLayout) fragment.binding.tabLayout;
        if (kind == 1) {
            fragment.dismissPleaseWaitDialog();
            // The adapter is set only when it differs, so a pager that already shows it keeps its
            // page.
            if (viewPager.getAdapter() != fragment.pagerAdapter) viewPager.setAdapter(fragment.pagerAdapter);
        }
        fragment.pagerAdapter.notifyDataSetChanged();
        // The page is read before the tabs are rebuilt. If there are now fewer titles, getTabAt
        // returns null and no tab is selected.
        int selected = viewPager.getCurrentItem();
        tabLayout.removeAllTabs();
        for (Object title : fragment.tabTitles) {
            // false adds the tab without selecting it. The old page is selected again below.
            tabLayout.addTab(tabLayout.newTab().setText((String) title), false);
        }
        TabLayout.Tab tab = tabLayout.getTabAt(selected);
        if (tab != null) tab.select();
    }
}

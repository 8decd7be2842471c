/*
 * Builds a tab screen in code rather than from XML: a root ConstraintLayout holds a vertical
 * column, with a scrollable tab strip on top and a pager filling the rest.
 */
package pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Views of a tab screen: the tab strip above its pager. */
public final class TabPagerBinding {
    public Object root;
    public Object tabLayout;
    public Object viewPager;

    private TabPagerBinding(ConstraintLayout root, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewPager viewPager = new ViewPager(context);
        // FragmentPagerAdapter, which TabPagerAdapter extends, throws if its pager has no view id,
        // and it names its page fragments after that id.
        viewPager.setId(com.tornevo.core.R.id.tab_pager);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the strip spans the full width at its own
        // height, and the pager below takes the full size.
        column.addView(tabLayout, new LinearLayout.LayoutParams(-1, -2));
        column.addView(viewPager, new LinearLayout.LayoutParams(-1, -1));
        root.addView(column, new ConstraintLayout.LayoutParams(-1, -1));
        return new TabPagerBinding(root, tabLayout, viewPager);
    }
}

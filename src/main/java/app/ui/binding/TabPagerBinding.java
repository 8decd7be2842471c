/*
 * Holds the views of a screen with tabs, a pager, a list, a title and a footer, plus an
 * empty-state binding named header. The outer LinearLayout argument is not stored.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.layout.EmptyStateBinding;

public final class TabPagerBinding {
    public final EmptyStateBinding header;
    public final RecyclerView list;
    public final LinearLayout footer;
    public final TabLayout tabs;
    public final TextView title;
    public final ViewPager pager;

    /**
     * Arguments after the first follow the field order one to one.
     */
    public TabPagerBinding(LinearLayout layout, EmptyStateBinding header, RecyclerView list, LinearLayout footer, TabLayout tabs, TextView title, ViewPager pager) {
        this.header = header;
        this.list = list;
        this.footer = footer;
        this.tabs = tabs;
        this.title = title;
        this.pager = pager;
    }
}

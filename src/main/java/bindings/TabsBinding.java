/*
 * Holds the views of the current-affairs tabs screen. They are passed to the constructor with
 * their real types but stored as Object, so each user casts back to the type it needs.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.layout.EmptyStateBinding;

/** Views of the current-affairs tabs (fragment_current_affairs_tabs). */
public final class TabsBinding {
    public final Object root;
    public final Object adView;
    public final Object emptyState;
    public final Object tabLayout;
    public final Object titleView;
    public final Object viewPager;

    /**
     * The arguments are stored as given and nothing is looked up here, so the caller must pass
     * every view already found.
     */
    public TabsBinding(LinearLayout root, LinearLayout adView, EmptyStateBinding emptyState, TabLayout tabLayout, TextView titleView, ViewPager viewPager) {
        this.root = root;
        this.adView = adView;
        this.emptyState = emptyState;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}

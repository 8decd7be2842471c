package app.views;

import android.view.View;
import android.widget.LinearLayout;

/** Views of an include whose root is a LinearLayout, such as the no-connection layout. */
public final class FragmentProfileTabsBinding {
    public final LinearLayout rootLayout;

    private FragmentProfileTabsBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    // The profile screen's views (ProfileTabsFragment).
    public Object tabLayout;
    public Object nameText;
    public Object viewPager;

    /**
     * Only this constructor sets the profile screen's views.
     */
    public FragmentProfileTabsBinding(LinearLayout rootLayout, View tabLayout, View nameText, View viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.nameText = nameText;
        this.viewPager = viewPager;
    }

    public static FragmentProfileTabsBinding bind(View view) {
        // Throws ClassCastException if the root is not a LinearLayout. tabLayout, nameText and
        // viewPager stay null on this path.
        return new FragmentProfileTabsBinding((LinearLayout) view);
    }
}

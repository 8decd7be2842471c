package app.views;

import android.view.View;
import android.widget.LinearLayout;

/** Views of an include whose root is a LinearLayout, such as the no-connection layout. */
public final class FragmentProfileTabsBinding {
    public final LinearLayout rootLayout;

    private FragmentProfileTabsBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static FragmentProfileTabsBinding bind(View view) {
        return new FragmentProfileTabsBinding((LinearLayout) view);
    }
}

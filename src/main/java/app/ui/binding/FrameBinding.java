/*
 * Holds a frame and a nested profile-tabs binding; the LinearLayout passed first is not stored, so
 * only these two are reachable.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.views.FragmentProfileTabsBinding;

public final class FrameBinding {
    public final FrameLayout frame;
    public final FragmentProfileTabsBinding inner;

    public FrameBinding(LinearLayout layout, FrameLayout frame, FragmentProfileTabsBinding inner) {
        this.frame = frame;
        this.inner = inner;
    }
}

/*
 * Holds a frame, a label and a nested profile-tabs binding. The LinearLayout argument is not kept,
 * and the arguments come in a different order than the fields.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.views.FragmentProfileTabsBinding;

public final class FrameLabelBinding {
    public final FrameLayout frame;
    public final TextView label;
    public final FragmentProfileTabsBinding inner;

    public FrameLabelBinding(FragmentProfileTabsBinding inner, FrameLayout frame, LinearLayout layout, TextView label) {
        this.frame = frame;
        this.label = label;
        this.inner = inner;
    }
}

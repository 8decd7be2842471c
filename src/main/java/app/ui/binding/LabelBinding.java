/*
 * Holds a label and a nested profile-tabs content binding; the LinearLayout passed first is not
 * stored.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.views.FragmentProfileTabsBinding;

public final class LabelBinding {
    public final TextView label;
    public final FragmentProfileTabsBinding content;

    public LabelBinding(LinearLayout layout, TextView label, FragmentProfileTabsBinding content) {
        this.label = label;
        this.content = content;
    }
}

/*
 * Holds a row, its label and a nested profile-tabs binding. The outer LinearLayout argument is
 * separate from row and is not stored.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.views.FragmentProfileTabsBinding;

public final class RowBinding {
    public final LinearLayout row;
    public final TextView label;
    public final FragmentProfileTabsBinding inner;

    public RowBinding(LinearLayout layout, LinearLayout row, TextView label, FragmentProfileTabsBinding inner) {
        this.row = row;
        this.label = label;
        this.inner = inner;
    }
}

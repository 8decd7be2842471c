/*
 * Holds a list and an empty-state binding for one screen. The LinearLayout argument is not stored,
 * and arguments are ordered differently from the fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.EmptyStateBinding;

public final class ListBinding {
    public final RecyclerView list;
    public final EmptyStateBinding emptyState;

    public ListBinding(EmptyStateBinding emptyState, LinearLayout layout, RecyclerView list) {
        this.list = list;
        this.emptyState = emptyState;
    }
}

/*
 * Holds an empty-state binding and a list, the same shape as ListBinding. The LinearLayout
 * argument is not stored.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.EmptyStateBinding;

public final class RecyclerBinding {
    public final EmptyStateBinding emptyState;
    public final RecyclerView list;

    public RecyclerBinding(EmptyStateBinding emptyState, LinearLayout layout, RecyclerView list) {
        this.emptyState = emptyState;
        this.list = list;
    }
}

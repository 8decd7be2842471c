/*
 * Binds the title of each ListItemModel in items to a shared text row. activity, grid and listener
 * are stored as passed, and the binding shown here reads none of them.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ListItemModel;

import java.util.List;

/** Rows of materials: each one's title. */
public class MaterialAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final Activity activity;
    public final List<ListItemModel> items;
    public final boolean grid;
    public final Object listener;

    public MaterialAdapter(Activity activity, List<ListItemModel> items, boolean grid, Object listener) {
        this.activity = activity;
        this.items = items;
        this.grid = grid;
        this.listener = listener;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        // No click handler is set, so tapping a row does nothing in this adapter.
        holder.text.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Works like BookAdapter for a paged course list: each CourseModel row reports a tap to the
 * listener, and a null entry shows a loading label. addItems appends a page and redraws every row.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import listener.CourseListener;

/** The rows of a paged course list; a null item is the loading row at the end. */
public class CourseAdapter2 extends RecyclerView.Adapter<TextRowHolder> {
    public final ArrayList items = new ArrayList();
    public final CourseListener listener;

    public CourseAdapter2(CourseListener listener) {
        this.listener = listener;
    }

    /**
     * Appends after the existing entries. A null loading row already at the end stays where it is
     * and ends up between pages unless it is removed first. notifyDataSetChanged rebinds the whole
     * list, not just the new rows.
     */
    public void addItems(List list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        CourseModel course = (CourseModel) items.get(position);
        holder.text.setText(course == null ? "Loading..." : TextRowHolder.courseText(course));
        // Clearing the listener for the loading row keeps a reused holder from firing the previous
        // course's tap.
        holder.itemView.setOnClickListener(course == null ? null : v -> listener.setSelectedCourse(course));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

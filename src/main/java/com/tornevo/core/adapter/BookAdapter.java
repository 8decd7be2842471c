/*
 * Binds each entry of items to a shared TextRowHolder row: a CourseModel shows its course text and
 * reports a tap to the listener, while a null entry shows a loading label. The adapter never
 * changes items itself, so whoever fills or trims the list must also call a notify method.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;

import listener.CourseListener;

/** The rows of a paged list of the user's courses; a null item is the loading row at the end. */
public class BookAdapter extends RecyclerView.Adapter<TextRowHolder> {
    /**
     * Raw list: each entry must be a CourseModel or null, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public final ArrayList items = new ArrayList();
    public final CourseListener listener;

    public BookAdapter(CourseListener listener) {
        this.listener = listener;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        CourseModel course = (CourseModel) items.get(position);
        holder.text.setText(course == null ? "Loading..." : TextRowHolder.courseText(course));
        // The listener is cleared for the loading row because RecyclerView reuses holders, and a
        // reused holder would otherwise still hold the earlier course's tap handler.
        holder.itemView.setOnClickListener(course == null ? null : v -> listener.setSelectedCourse(course));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

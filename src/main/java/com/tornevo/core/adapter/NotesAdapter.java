/*
 * Builds each note row in code rather than from a layout: a vertical LinearLayout that holds a
 * title TextView and a text TextView, both created by Holder. titleScrollable is fixed at
 * construction and applies the same way to every holder.
 */
package com.tornevo.core.adapter;

import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.NoteModel;

import java.util.List;

/** The notes, one row each: the title (on one scrollable line where the config says so) and the text. */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.Holder> {
    public final List<NoteModel> notes;
    public final boolean titleScrollable;

    public NotesAdapter(List<NoteModel> notes, boolean titleScrollable) {
        this.notes = notes;
        this.titleScrollable = titleScrollable;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // These are raw pixels, not dp, so the visible spacing changes with screen density.
        row.setPadding(32, 24, 32, 24);
        // RecyclerView.LayoutParams is used because the row's parent is the RecyclerView; full
        // width, with height fitting the two texts.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The flag is passed into each holder, since the title's behaviour is set once when the
        // holder is created, not on each bind.
        return new Holder(row, titleScrollable);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(notes.get(position).getTitle());
        holder.text.setText(notes.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView text;

        Holder(LinearLayout row, boolean titleScrollable) {
            super(row);
            title = new TextView(row.getContext());
            // The one-argument setTextSize takes scaled pixels, so this is 16sp.
            title.setTextSize(16);
            // All three calls are needed together: setSingleLine keeps the title on one line,
            // setHorizontallyScrolling lets it run past the row's width, and
            // ScrollingMovementMethod lets the user drag it sideways.
            if (titleScrollable) {
                title.setSingleLine(true);
                title.setHorizontallyScrolling(true);
                title.setMovementMethod(new ScrollingMovementMethod());
            }
            text = new TextView(row.getContext());
            // The order of the addView calls puts the title above the note text.
            row.addView(title);
            row.addView(text);
        }
    }
}

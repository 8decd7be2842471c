/*
 * Binds each CurrentAffairsModel in items to one text row: the date and title on the first line
 * and the description below. activity, label and host are stored exactly as passed in.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CurrentAffairsModel;

import java.util.List;

/** Rows of current-affairs records: each one's date, title and text. */
public class CourseAdapter3 extends RecyclerView.Adapter<TextRowHolder> {
    public final Activity activity;
    /**
     * Raw list; each entry must be a CurrentAffairsModel for the cast in onBindViewHolder.
     */
    public final List items;
    public final String label;
    public final FragmentActivity host;
    /** What the screen hands the rows; they only show the record. */
    public Object listener;

    public CourseAdapter3(Activity activity, List items, String label, FragmentActivity host) {
        this.activity = activity;
        this.items = items;
        this.label = label;
        this.host = host;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        CurrentAffairsModel item = (CurrentAffairsModel) items.get(position);
        // For a record with date D, title T and description X, the row reads "D · T", a line
        // break, then "X". A null field shows as the text "null" because of string concatenation.
        holder.text.setText(item.getDate() + " · " + item.getTitle() + "\n" + item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

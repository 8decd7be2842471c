/*
 * Lists a test's top scorers as single lines of text, using the shared TextRowHolder for each row.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TopScorerModel;

import java.util.List;

/** The top scorers of a test: rank, name and score. */
public class TopScorerAdapter extends RecyclerView.Adapter<TextRowHolder> {
    /**
     * Typed as a list of anything, but binding casts each element to TopScorerModel, so every
     * element must be one or binding throws ClassCastException.
     */
    private final List<?> scorers;

    public TopScorerAdapter(Context context, List<?> scorers) {
        this.scorers = scorers;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        TopScorerModel scorer = (TopScorerModel) scorers.get(position);
        // Rank 1 and score 95 give "1. " followed by the name, two spaces and "95".
        holder.text.setText(scorer.getRank() + ". " + scorer.getName() + "  " + scorer.getScore());
    }

    @Override
    public int getItemCount() {
        return scorers.size();
    }
}

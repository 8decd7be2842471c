/*
 * Shows each leaderboard entry with its 1-based rank taken from its position. An entry is a Map
 * read through its "name" and "score" keys, and it may be null.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/** The top ten of a poll's leaderboard, in rank order; an empty place shows a dash. */
public class LeaderboardAdapter extends RecyclerView.Adapter<TextRowHolder> {
    private final List<Object> entries;

    public LeaderboardAdapter(List<Object> entries, int columns) {
        this.entries = entries;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        Map<?, ?> entry = (Map<?, ?>) entries.get(position);
        // Worked example: a map with name A and score 40 at position 0 shows "1. A · 40", and a
        // null entry at position 2 shows "3. -". A missing key shows as "null".
        holder.text.setText((position + 1) + ". " + (entry == null ? "-" : entry.get("name") + " · " + entry.get("score")));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}

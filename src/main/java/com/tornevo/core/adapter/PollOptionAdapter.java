/*
 * Shows a poll's options as text rows with a chosen marker, percentage shares and correct-answer
 * ticks, and turns a tap into a call on whichever of the two callback types was passed in. The
 * adapter never records a vote itself: the callback's owner reports chosen indexes back through
 * setSelected or setOptions, and counts through updateResults, and the results show only after
 * that. Several pairs of methods do the same work: setSelection with setSelected,
 * enablePrivateMode with hideResults, setResults with updateResults.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LivePollOptionModel;

import java.util.ArrayList;
import java.util.List;

import callback.PollCallback;
import callbacks.LivePollCallback;

/**
 * A poll's options. selected holds the chosen indexes, or -1 (none, open) or -2 (closed). A tap
 * votes once an option, in a single-choice poll once; after a vote the shares (unless private)
 * and the right answers show.
 */
public class PollOptionAdapter extends RecyclerView.Adapter<TextRowHolder> {
    /**
     * Holds either a PollCallback or a LivePollCallback; vote checks which one it is at tap time.
     */
    private final Object callback;
    private final boolean single;
    private List<LivePollOptionModel> options = new ArrayList<>();
    /**
     * Entries are compared with contains against a boxed long, so they must be Long values: an
     * Integer 2 is not equal to the Long 2, and that option would not show as chosen.
     */
    public List selected = new ArrayList();
    private boolean privateMode;
    private long totalVotes;
    /**
     * The counts are aligned with the options by index; totalVotes is the divisor for each share.
     */
    private List<Long> counts = new ArrayList<>();

    public PollOptionAdapter(PollCallback callback, boolean single) {
        this.callback = callback;
        this.single = single;
    }

    public PollOptionAdapter(LivePollCallback callback, boolean single, boolean landscape) {
        this.callback = callback;
        this.single = single;
    }

    public void setOptions(List<LivePollOptionModel> options, List selected) {
        this.options = options;
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setSelected(List selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setSelection(List selected) {
        setSelected(selected);
    }

    public void hideResults() {
        privateMode = true;
        notifyDataSetChanged();
    }

    public void enablePrivateMode() {
        hideResults();
    }

    public void updateResults(long totalVotes, List<Long> counts) {
        this.totalVotes = totalVotes;
        this.counts = counts;
        notifyDataSetChanged();
    }

    public void setResults(long totalVotes, List<Long> counts) {
        updateResults(totalVotes, counts);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** The poll's time is up: voting closes unless an option is chosen. */
    public void close() {
        // Only an open poll with no choice is closed: -2 replaces the first entry, and vote then
        // rejects every tap.
        if (first() == -1L) selected.set(0, -2L);
        notifyDataSetChanged();
    }

    private long first() {
        // An empty list reads as -1, so a poll with no selection yet counts as open and not voted.
        return selected.isEmpty() ? -1L : ((Number) selected.get(0)).longValue();
    }

    private boolean voted() {
        // Both -1 (open) and -2 (closed) are negative, so neither counts as a vote.
        return first() >= 0;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        LivePollOptionModel option = options.get(position);
        boolean chosen = selected.contains((long) position);
        StringBuilder text = new StringBuilder(chosen ? "● " : "○ ").append(option.text);
        // The share uses integer division: 3 votes out of 8 shows "37% (3)", since 300/8 is 37.
        // The totalVotes check avoids division by zero, and the size check covers a counts list
        // shorter than the options.
        if (voted() && !privateMode && totalVotes > 0 && position < counts.size()) {
            text.append("  ").append(counts.get(position) * 100 / totalVotes).append("% (").append(counts.get(position)).append(")");
        }
        // The tick is still shown after a vote in private mode, where only the shares are hidden.
        if (voted() && option.correct) text.append("  ✓");
        holder.text.setText(text);
        holder.itemView.setOnClickListener(v -> vote(v.getContext(), position));
    }

    private void vote(android.content.Context context, int position) {
        // A closed poll answers every tap with a toast and sends nothing.
        if (first() == -2L) {
            Toast.makeText(context, "Poll Voting is disabled", Toast.LENGTH_SHORT).show();
            return;
        }
        // In a single-choice poll any earlier vote blocks further taps; in a multi-choice poll
        // only a second tap on an option already chosen is ignored.
        if (single ? voted() : selected.contains((long) position)) return;
        String text = options.get(position).text;
        // The option's index is sent as a string together with its text, for example "2" for the
        // third option.
        if (callback instanceof LivePollCallback) ((LivePollCallback) callback).submitVote(String.valueOf(position), text);
        else ((PollCallback) callback).onOptionSelected(String.valueOf(position), text);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}

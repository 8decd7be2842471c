package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The rows of a list of posts (feed posts, comments): the text of each. */
public class DoubtCommentsAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final List items;

    /** Told when the user deletes one of their own comments; null where rows can't be deleted. */
    public app.listener.DoubtCommentsView listener;

    /**
     * With this constructor the listener stays null, so no row offers deletion.
     */
    public DoubtCommentsAdapter(List items) {
        this.items = items;
    }

    public DoubtCommentsAdapter(List items, app.listener.DoubtCommentsView listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        Object item = items.get(position);
        // Any item is shown through String.valueOf, so the row text is its toString, and a null
        // item shows "null".
        holder.text.setText(String.valueOf(item));
        // The user's own comment offers to delete it when tapped.
        boolean own = listener != null && item instanceof com.tornevo.core.model.DoubtCommentModel
                && com.tornevo.core.utils.UserSession.getInstance().getUserId().equals(((com.tornevo.core.model.DoubtCommentModel) item).userId);
        // A null listener is set on purpose: a recycled holder that last showed the user's own
        // comment must stop offering deletion.
        holder.text.setOnClickListener(own ? view -> new android.app.AlertDialog.Builder(view.getContext())
                .setMessage(com.tornevo.core.R.string.doubt_delete_comment)
                .setPositiveButton(com.tornevo.core.R.string.doubt_delete, (dialog, which) -> new com.tornevo.core.viewmodel.CustomDoubtsViewModel()
                        .deleteDoubtComment(listener, (com.tornevo.core.model.DoubtCommentModel) item))
                .show() : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

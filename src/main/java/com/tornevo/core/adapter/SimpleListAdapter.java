/*
 * Inflates item_telegram for each row and shows a TelegramModel's title and link; a tap hands the
 * group to the listener, which opens it. Every entry is cast to TelegramModel and bound the same
 * way, whatever kind was passed in.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.TelegramModel;

import java.util.List;

/** A plain list of rows; kind 11 is a course's Telegram and WhatsApp groups, a tap opening one. */
public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.Holder> {
    private final Context context;
    private final List items;
    /**
     * Not null-checked: the click lambda calls it directly, so a null listener throws on the first
     * tap.
     */
    private final TelegramAdapterListener listener;
    private final int kind;

    public SimpleListAdapter(Context context, List items, TelegramAdapterListener listener, int kind) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's. The parent is passed
        // only for layout params, with attach false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_telegram, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TelegramModel group = (TelegramModel) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.telegramTitle)).setText(group.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.telegramLink)).setText(group.getLink());
        // The listener decides how the link opens; this adapter does no check on the link.
        holder.itemView.setOnClickListener(view -> listener.openTelegramLink(group));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}

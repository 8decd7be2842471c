// Stand-in for ChatKit's MessagesListAdapter (the chat list library is not served): holds the messages and shows each with its holder.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.List;

import chat.MessageHolderConfig;

/** Messages in the order shown: the oldest first, the newest at the bottom. */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<MESSAGE>> {
    public final List<MESSAGE> items = new ArrayList<>();
    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    /** The date-header formatter (library state). */
    public Object j;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    private RecyclerView list;

    /** A new message, below the others; scroll brings the list down to it. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(message);
        notifyItemInserted(items.size() - 1);
        if (scroll && list != null) list.scrollToPosition(items.size() - 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        list = recyclerView;
    }

    /** Earlier messages, oldest first, above the others. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        // reverse is ignored, so messages must come oldest first, whereas ChatKit reverses the
        // list when reverse is true.
        items.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // This stub inserts no date headers between messages, unlike ChatKit.
        return senderId.equals(items.get(position).getUser().getId()) ? 1 : 0;
    }

    @Override
    public MessageHolders.BaseMessageViewHolder<MESSAGE> onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageHolderConfig config = viewType == 1 ? holders.d : holders.c;
        try {
            MessageHolders.BaseMessageViewHolder<MESSAGE> holder = (MessageHolders.BaseMessageViewHolder<MESSAGE>) config.holderClass
                    .getConstructor(android.view.View.class, Object.class)
                    .newInstance(LayoutInflater.from(parent.getContext()).inflate(config.layoutId, parent, false), config.payload);
            holder.imageLoader = imageLoader;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(MessageHolders.BaseMessageViewHolder<MESSAGE> holder, int position) {
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

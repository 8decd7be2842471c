// Stand-in for ChatKit's MessageHolders (the chat list library is not served): the holders of incoming (c) and outgoing (d) messages.
package com.stfalcon.chatkit.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;

import chat.MessageHolderConfig;

public class MessageHolders {
    public final MessageHolderConfig c = new MessageHolderConfig();
    public final MessageHolderConfig d = new MessageHolderConfig();

    /** A shown message; made with (View itemView, Object payload) and bound with onBind. */
    public abstract static class BaseMessageViewHolder<MESSAGE> extends RecyclerView.ViewHolder {
        public final Object payload;
        public ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);
    }
}

package com.tornevo.core.utils;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.R;
import com.tornevo.core.model.AUUIChatModel;

/** A message the user sent: as an incoming one, on the right, with whether the admin has seen it. */
public class AdminChatOutgoingMessageViewHolder extends AdminChatIncomingMessageViewHolder {
    public AdminChatOutgoingMessageViewHolder(View itemView, Object payload) {
        // The item view must be a LinearLayout, or the cast below throws.
        super(itemView, payload);
        ((android.widget.LinearLayout) itemView).setGravity(android.view.Gravity.END);
    }

    @Override
    public void onBind(AUUIChatModel message) {
        super.onBind(message);
        TextView status = itemView.findViewById(R.id.chat_message_status);
        status.setVisibility(View.VISIBLE);
        // A null or any other readStatus shows "Sent".
        status.setText("1".equals(message.readStatus) ? "Seen" : "Sent");
    }
}

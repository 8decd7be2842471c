// Stand-in for ChatKit's MessagesList (the chat list library is not served): a list of messages, newest at the bottom.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessagesList extends RecyclerView {
    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setStackFromEnd(true);
        setLayoutManager(layout);
    }

    public void setAdapter(MessagesListAdapter adapter) {
        super.setAdapter(adapter);
    }
}

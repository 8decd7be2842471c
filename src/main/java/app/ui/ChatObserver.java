package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

/** Hands the chats that a LiveData holds to the chat screen's callback (kind 0). */
public final class ChatObserver implements Observer<Object> {
    public final int kind;
    public final ChatDataCallback callback;

    public ChatObserver(int kind, ChatDataCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        // Null values are skipped. The value is taken as a list of AdminUserChatModel, and any
        // other element type fails inside onChats.
        if (value != null) callback.onChats((List) value);
    }
}

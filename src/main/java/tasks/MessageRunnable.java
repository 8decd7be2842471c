package tasks;

import com.tornevo.core.model.AUUIChatModel;

import app.ui.AdminUserChatFragment;

/** Work posted to the main thread; kind 6 shows a sent message at the bottom of the chat. */
public final class MessageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MessageRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Other kinds do nothing. For kind 6, target must be an AdminUserChatFragment and argument
        // an AUUIChatModel.
        if (kind == 6) ((AdminUserChatFragment) target).adapter.addToStart((AUUIChatModel) argument, true);
    }
}

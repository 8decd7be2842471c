package app.ui;

import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;

import java.util.ArrayList;
import java.util.List;

/** Shows chats: kind 0 the live ones, in place of all after the earlier ones (local copies too); kind 1 the earlier ones. */
public final class ChatDataCallback {
    public final AdminUserChatFragment fragment;
    public final int kind;

    public ChatDataCallback(AdminUserChatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onChats(List<AdminUserChatModel> chats) {
        List<AUUIChatModel> shown = new ArrayList<>();
        for (AdminUserChatModel chat : chats) shown.add(chat.toUi());
        if (kind == 1) {
            // Earlier chats go to the end of the list, the side of older messages.
            fragment.adapter.addToEnd(shown, true);
            return;
        }
        // A live update rebuilds the whole list: cleared, then the earlier chats, then the live
        // ones.
        List<AdminUserChatModel> earlier = fragment.adminUserChatViewModel.getPreviousChats().getValue();
        fragment.adapter.clear();
        // The earlier chats may not have loaded yet, leaving null.
        if (earlier != null) new ChatDataCallback(fragment, 1).onChats(earlier);
        // Each live message is put at the start in turn, so the last one in the list ends up
        // first.
        for (AUUIChatModel message : shown) fragment.adapter.addToStart(message, true);
    }
}

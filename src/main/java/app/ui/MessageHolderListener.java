package app.ui;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

/** The payload of the chat's message holders: a voice message shown becomes the player that the screen stops when it stops. */
public final class MessageHolderListener {
    public final AdminUserChatFragment fragment;

    public MessageHolderListener(AdminUserChatFragment fragment) {
        this.fragment = fragment;
    }

    public void playerShown(VoicePlayerView player) {
        // This replaces any earlier player, so only the last voice message shown is held.
        fragment.voicePlayerView = player;
    }
}

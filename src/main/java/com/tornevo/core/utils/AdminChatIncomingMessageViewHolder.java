/*
 * Binds one admin-chat message into its row, showing only the parts the message has: text, then an
 * image or a voice player, then the formatted time. Audio wins over an image, so a message with
 * both shows just the player.
 */
package com.tornevo.core.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.tornevo.core.R;
import com.tornevo.core.model.AUUIChatModel;

import app.ui.MessageHolderListener;
import format.DateFormatter;
import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

/** A message of the chat with the admin: its text, picture or voice message, and its time. */
public class AdminChatIncomingMessageViewHolder extends MessageHolders.BaseMessageViewHolder<AUUIChatModel> {
    public AdminChatIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(AUUIChatModel message) {
        boolean audio = "audio".equals(message.type);
        boolean picture = !audio && !AppUtils.isNullOrEmpty(message.image);
        TextView text = itemView.findViewById(R.id.chat_message_text);
        text.setText(message.message);
        // Rows are recycled, so each bind resets the visibility of the text, image and player
        // rather than keeping a previous message's state.
        text.setVisibility(AppUtils.isNullOrEmpty(message.message) ? View.GONE : View.VISIBLE);
        ImageView image = itemView.findViewById(R.id.chat_message_image);
        image.setVisibility(picture ? View.VISIBLE : View.GONE);
        if (picture) imageLoader.loadImage(image, message.image, null);
        VoicePlayerView voice = itemView.findViewById(R.id.chat_message_voice);
        voice.setVisibility(audio ? View.VISIBLE : View.GONE);
        // The payload must be a MessageHolderListener or the cast throws; the listener is told of
        // each voice player shown.
        if (audio) {
            voice.setAudio(message.audio);
            ((MessageHolderListener) payload).playerShown(voice);
        }
        ((TextView) itemView.findViewById(R.id.chat_message_time)).setText(DateFormatter.formatTimestamp(message.time));
    }
}

/*
 * Adapts a chat message to the chat library's IMessage so its message list can show it. The id,
 * text, author and time all come from fields set in the constructor.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Date;

/** A message of the chat with the admin as the chat list shows it (AdminUserChatModel with its author). */
public class AUUIChatModel implements IMessage {
    public final String userId;
    public final String message;
    public final Long time;
    public final ChatUser user;
    public final String readStatus;
    public final String image;
    public final String type;
    public final String audio;

    public AUUIChatModel(String userId, String name, String message, String blocked, Long time, ChatUser user, String email, String phone, String readStatus, String image, String type, String audio) {
        this.userId = userId;
        this.message = message;
        this.time = time;
        this.user = user;
        this.readStatus = readStatus;
        this.image = image;
        this.type = type;
        this.audio = audio;
    }

    @Override
    public String getId() {
        // Joins the user id and the time: user "7" at 1000 ms gives "7-1000". Two messages from
        // one user in the same millisecond therefore share an id.
        return userId + "-" + time;
    }

    @Override
    public String getText() {
        return message;
    }

    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        // time is read as milliseconds since the epoch.
        return new Date(time);
    }
}

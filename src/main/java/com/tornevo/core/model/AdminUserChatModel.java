/*
 * Holds a stored chat message in public mutable fields. The fields can be set one by one after the
 * empty constructor or all at once, and toUi turns the message into the chat list's form.
 */
package com.tornevo.core.model;

/** A chat message as stored (readStatus "1": the other side saw it; type "audio": a voice message). */
public class AdminUserChatModel {
    public String userId;
    public String name;
    public String message;
    public String blocked;
    public String dateTime;
    public Object timestamp;
    public String email;
    public String phone;
    public String readStatus;
    public String image;
    public String type;
    public String audio;

    public AdminUserChatModel() {
    }

    public AdminUserChatModel(String userId, String name, String message, String blocked, String dateTime, Object timestamp, String email, String phone, String readStatus, String image, String type, String audio) {
        this.userId = userId;
        this.name = name;
        this.message = message;
        this.blocked = blocked;
        this.dateTime = dateTime;
        this.timestamp = timestamp;
        this.email = email;
        this.phone = phone;
        this.readStatus = readStatus;
        this.image = image;
        this.type = type;
        this.audio = audio;
    }

    /** The message as the chat list shows it. */
    public AUUIChatModel toUi() {
        // Only a Number timestamp is used, truncated to a long. Null or any other type gives 0, so
        // the list dates the message at the epoch's start.
        long time = timestamp instanceof Number ? ((Number) timestamp).longValue() : 0L;
        // The author is built from userId and name alone, with no avatar.
        return new AUUIChatModel(userId, name, message, blocked, time, new ChatUser(userId, name, null), email, phone, readStatus, image, type, audio);
    }
}

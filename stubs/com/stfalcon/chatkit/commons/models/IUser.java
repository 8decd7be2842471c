// Stand-in for ChatKit's IUser (the chat list library is not served): the author of a message.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}

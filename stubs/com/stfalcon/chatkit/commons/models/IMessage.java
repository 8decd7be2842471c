// Stand-in for ChatKit's IMessage (the chat list library is not served): what a shown message gives.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}

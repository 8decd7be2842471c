/*
 * Holds the admin chat's views as final fields that the constructor sets once, so callers reach
 * each view by name without looking it up again. The class itself does no work on the views.
 */
package databinding;

import android.widget.RelativeLayout;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import pl.droidsonroids.gif.GifImageView;

/** The views of the chat with the admin (layout fragment_admin_chat). */
public final class AdminChatBinding {
    public final RelativeLayout rootView;
    public final MessageInput messageInput;
    public final MessagesList messagesList;
    public final RecordButton recordButton;
    public final RecordView recordView;
    public final GifImageView typingGif;

    /**
     * Stores each view as given. No argument is checked, so a null passes straight into its field.
     */
    public AdminChatBinding(RelativeLayout rootView, MessageInput messageInput, MessagesList messagesList, RecordButton recordButton, RecordView recordView, GifImageView typingGif) {
        this.rootView = rootView;
        this.messageInput = messageInput;
        this.messagesList = messagesList;
        this.recordButton = recordButton;
        this.recordView = recordView;
        this.typingGif = typingGif;
    }
}

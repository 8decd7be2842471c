/*
 * Keeps one user's admin chat, whose node holds a chats list and a blocked flag. setReadStatus
 * reads that node once, marks the admin's unread messages and records the flag, which postMessage
 * then writes into each new message; earlier sessions come once from the backend into a LiveData.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.utils.UserSession;

import java.util.List;

import format.DateFormatter;
import network.ApiClient;
import repository.FirebaseChatRepository;

/** The user's chat with the admin: new messages go to the Realtime Database, earlier ones come from the backend. */
public class AdminUserChatViewModel extends ViewModel {
    private final UserSession user = UserSession.getInstance();
    /**
     * The node is fixed when the view model is built, so it follows the user id stored at that
     * moment; with nobody logged in it is the node under "-2".
     */
    private final DatabaseReference chat = FirebaseChatRepository.getInstance(Appx.appContext).databaseReference.child(user.getUserId());
    private MutableLiveData<List<AdminUserChatModel>> previousChats;
    /**
     * False until setReadStatus's snapshot arrives, so messages posted before that carry "0".
     */
    private boolean blocked;

    public boolean isUserBlocked() {
        return blocked;
    }

    public void postMessage(String message) {
        sendMessage(new AdminUserChatModel(user.getUserId(), user.getName().trim(), message, blocked ? "1" : "0", DateFormatter.formatTimestamp(System.currentTimeMillis()), ServerValue.TIMESTAMP, user.getEmail(), user.getPhone(), "0", "", "", ""));
    }

    public void sendMessage(AdminUserChatModel model) {
        // push() makes a new unique child key, so each message is added beside the earlier ones
        // rather than overwriting them.
        chat.child("chats").push().setValue(model);
    }

    /** Marks the admin's messages as seen by the user, and reads whether the admin blocked the user. */
    public void setReadStatus() {
        chat.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Only a stored boolean true counts; a missing flag or any other value leaves the
                // user unblocked.
                blocked = Boolean.TRUE.equals(snapshot.child("blocked").getValue());
                for (DataSnapshot message : snapshot.child("chats").getChildren()) {
                    // A message counts as the admin's when its userId differs from the current
                    // one; only those still at "0" are set to "1".
                    if (!user.getUserId().equals(message.child("userId").getValue()) && "0".equals(message.child("readStatus").getValue())) {
                        message.getRef().child("readStatus").setValue("1");
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** The chats of earlier sessions that the backend keeps, loaded once. */
    public LiveData<List<AdminUserChatModel>> getPreviousChats() {
        if (previousChats == null) {
            previousChats = new MutableLiveData<>();
            ApiClient.getInstance().createService().getPreviousChats().enqueue(new ApiCallback<>(previousChats::setValue, () -> {
            }));
        }
        return previousChats;
    }
}

package repository;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/** The chats with the admin in the Realtime Database: admin_chat/USER holds "chats" and "blocked". */
public final class FirebaseChatRepository {
    private static FirebaseChatRepository instance;
    /**
     * Created with the instance, so FirebaseApp must already be initialized when getInstance is
     * first called.
     */
    public final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("admin_chat");
    /** The user whose chat is open. */
    public String sessionUserId;

    /**
     * Synchronized so two threads cannot create two instances; the context is not used.
     */
    public static synchronized FirebaseChatRepository getInstance(Context context) {
        if (instance == null) instance = new FirebaseChatRepository();
        return instance;
    }

    public void startChatSession(String userId) {
        sessionUserId = userId;
    }
}

package repository;

import android.content.Context;

import com.devlomi.record_view.OnRecordListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.AdminUserChatModel;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.AdminUserChatFragment;
import app.ui.CourseDetailFragment;

/**
 * The chat's listeners, by kind: 0 reads the user's chats node into a LiveData; 1 is the record
 * button's listener, recording into a new file and handing it to AdminUserChatFragment.finishRecording;
 * 3 is a buy sheet's step, going on to the course's payment options. The (Context, step) form runs
 * the step it wraps.
 */
public final class ChatValueListener implements ValueEventListener, OnRecordListener, Runnable {
    public final Object target;
    public final int kind;
    public final ChatValueListener next;

    public ChatValueListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.next = null;
    }

    /**
     * The wrapping form: the context is kept as target, and run hands on to next.
     */
    public ChatValueListener(Context context, ChatValueListener next) {
        this.target = context;
        this.kind = -1;
        this.next = next;
    }

    @Override
    public void run() {
        // A wrapper runs the step it holds; otherwise only kind 3 does anything, and every other
        // kind does nothing.
        if (next != null) {
            next.run();
        } else if (kind == 3) {
            ((CourseDetailFragment) target).showPaymentOptions();
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Rebuilt whole on every change, so the LiveData always holds the full list, which is
        // empty when the node has no children.
        List<AdminUserChatModel> chats = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) chats.add(child.getValue(AdminUserChatModel.class));
        ((MutableLiveData<List<AdminUserChatModel>>) target).setValue(chats);
    }

    /**
     * A cancelled read leaves the LiveData at its last value.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onStart() {
        AdminUserChatFragment fragment = (AdminUserChatFragment) target;
        // The current time in milliseconds makes each name distinct, for example voice_123456.mp3.
        // The file is stored on the fragment before recording starts.
        fragment.audioFile = new File(fragment.requireContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".mp3");
        fragment.recorderHelper.startRecording(fragment.audioFile);
    }

    @Override
    public void onCancel() {
        // A cancelled recording and one under a second both pass true, and a finished one passes
        // false.
        AdminUserChatFragment.finishRecording((AdminUserChatFragment) target, true);
    }

    @Override
    public void onFinish(long recordTime, boolean limitReached) {
        AdminUserChatFragment.finishRecording((AdminUserChatFragment) target, false);
    }

    @Override
    public void onLessThanSecond() {
        AdminUserChatFragment.finishRecording((AdminUserChatFragment) target, true);
    }
}

/*
 * Runs a chat screen between the signed-in user and an admin. Text, gallery images and recorded
 * voice notes go out through AdminUserChatViewModel and are echoed into a MessagesListAdapter.
 * Text goes straight to postMessage and addToStart. Images and audio are first uploaded through
 * ImageHelperViewModel, with this fragment as the UploadListener, and the returned path is turned
 * into message models in uploadedSuccessfully. onCreateView must run before onViewCreated, which
 * needs the binding, and the Firebase chats listener attached in onViewCreated is detached in
 * onDestroyView through the saved reference and listener.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import chat.MessageHolderConfig;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.AdminUserChatViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import databinding.AdminChatBinding;

import format.DateFormatter;

import app.poll.AudioRecorderHelper;

import java.io.File;

import kotlin.text.StringsKt;

import listener.UploadListener;

import logging.AppLogger;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

import pl.droidsonroids.gif.GifImageView;

import repository.ChatValueListener;
import repository.FirebaseChatRepository;

import tasks.MessageRunnable;

import views.ViewBinder;

public final class AdminUserChatFragment extends BaseFragment implements MessageInput.InputListener,
        MessageInput.AttachmentsListener, MessageInput.TypingListener, UploadListener {

    /**
     * Built in onCreateView from the six required child views; every later method reads its views
     * through it, so it is null until then.
     */
    public AdminChatBinding binding;
    public AdminUserChatViewModel adminUserChatViewModel;
    public MessagesListAdapter adapter;
    public ChatUser author;
    public ImageHelperViewModel imageHelperViewModel;
    public AudioRecorderHelper recorderHelper;
    /**
     * Target file of a voice recording; finishRecording deletes it on cancel, uploads it
     * otherwise, and skips both while it is null.
     */
    public File audioFile;
    /**
     * Read only in onStopped to stop playback; a null value skips that step.
     */
    public VoicePlayerView voicePlayerView;
    /**
     * Kept with chatsListener so onDestroyView removes exactly the listener that onViewCreated
     * added.
     */
    public DatabaseReference chatsRef;
    public ValueEventListener chatsListener;

    /**
     * The recorder is always stopped first. Then a cancelled recording's file is deleted, and a
     * finished one is uploaded with the .mp3 extension and no Uri. Both branches check audioFile
     * for null, so with no file only the recorder is stopped.
     */
    public static final void finishRecording(AdminUserChatFragment fragment, boolean cancelled) {
        fragment.recorderHelper.stopRecording();
        File file = fragment.audioFile;
        if (file != null && cancelled) {
            file.delete();
        }
        File recordedFile = fragment.audioFile;
        if (recordedFile != null && !cancelled) {
            String extension = ".mp3";
            recordedFile.getPath();
            AppLogger.debug();
            // The fragment is passed as the upload listener; uploadedSuccessfully treats a
            // returned path ending in .mp3 as audio.
            fragment.imageHelperViewModel.uploadByApi(fragment, extension, null, fragment.audioFile);
        }
    }

    @Override
    public final void onAddAttachments() {
        // Asks the system chooser for any image content; request code 1000 is what
        // onActivityResult matches to recognise the result.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(intent, "Select Image from here..."), 1000, null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so a cancelled pick or a result with no data Uri is ignored.
        // The empty text with a non-null Uri sends the image down the upload path of sendMessage.
        if (requestCode == 1000 && resultCode == -1 && intent != null && intent.getData() != null) {
            sendMessage("", intent.getData());
        }
    }

    @Override
    public final void onStartTyping() {
    }

    @Override
    public final void onStopTyping() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558850, null, false);
        // missingId is moved on before each lookup, so when a lookup returns null the thrown
        // exception names the resource of that very view.
        int missingId = 2131362907;
        MessageInput messageInput = (MessageInput) ViewBinder.findChildView(2131362907, inflate);
        if (messageInput != null) {
            missingId = 2131363177;
            MessagesList messagesList = (MessagesList) ViewBinder.findChildView(2131363177, inflate);
            if (messagesList != null) {
                missingId = 2131363704;
                RecordButton recordButton = (RecordButton) ViewBinder.findChildView(2131363704, inflate);
                if (recordButton != null) {
                    missingId = 2131363706;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChildView(2131363706, inflate);
                    if (relativeLayout != null) {
                        missingId = 2131363708;
                        RecordView recordView = (RecordView) ViewBinder.findChildView(2131363708, inflate);
                        if (recordView != null) {
                            missingId = 2131363719;
                            GifImageView gifImageView = (GifImageView) ViewBinder.findChildView(2131363719, inflate);
                            if (gifImageView != null) {
                                this.binding = new AdminChatBinding((RelativeLayout) inflate, messageInput, messagesList, recordButton, recordView, gifImageView);
                                return (RelativeLayout) inflate;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent; getResourceName turns the recorded id
        // into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStopped() {
        // Playback is stopped and released only when a player exists and is playing; a paused
        // player is left as it is.
        VoicePlayerView playerView = this.voicePlayerView;
        if (playerView != null) {
            MediaPlayer mediaPlayer = playerView.getMediaPlayer();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        super.onStopped();
    }

    @Override
    public final boolean onSubmit(CharSequence input) {
        // The text is read from the edit text rather than from the input argument and trimmed, so
        // whitespace-only input such as three spaces returns false and sends nothing.
        String trimmed = StringsKt.trim(((MessageInput) this.binding.messageInput).getInputEditText().getText().toString()).toString();
        if (!AppUtils.isNullOrEmpty(trimmed)) {
            sendMessage(trimmed, null);
            return true;
        }
        return false;
    }

    @Override
    public final void onStarted() {
        this.mCalled = true;
        // Each start opens a chat session keyed by the signed-in user id.
        FirebaseChatRepository.getInstance(Appx.appContext).startChatSession(this.loginManager.getUserId());
    }

    @Override
    public final void uploadedSuccessfully(String path) {
        // A path ending in .mp3, matched case-sensitively, counts as audio and anything else as an
        // image. For a path ending voice.mp3 the image slot gets an empty string, the type becomes
        // audio and the audio slot gets the path. For pic.png the image slot gets the path and
        // both audio fields stay empty.
        boolean isAudio = StringsKt.endsWith(path, ".mp3", false);
        // The model sent to the view model carries a formatted local time plus
        // ServerValue.TIMESTAMP, which Firebase replaces with the server time on write, and the
        // blocked state as 1 or 0.
        AdminUserChatModel adminUserChatModel = new AdminUserChatModel(this.loginManager.getUserId(), StringsKt.trim(this.loginManager.getName()).toString(), "", this.adminUserChatViewModel.isUserBlocked() ? "1" : "0", DateFormatter.formatTimestamp(System.currentTimeMillis()), ServerValue.TIMESTAMP, this.loginManager.getEmail(), this.loginManager.getPhone(), "0", !isAudio ? path : "", isAudio ? "audio" : "", isAudio ? path : "");
        // A second model with client milliseconds and the author ChatUser is built for display and
        // handed to a MessageRunnable run on the UI thread.
        AUUIChatModel chatModel = new AUUIChatModel(this.loginManager.getUserId(), StringsKt.trim(this.loginManager.getName()).toString(), "", this.adminUserChatViewModel.isUserBlocked() ? "1" : "0", Long.valueOf(System.currentTimeMillis()), this.author, this.loginManager.getEmail(), this.loginManager.getPhone(), "0", !isAudio ? path : "", isAudio ? "audio" : "", isAudio ? path : "");
        this.adminUserChatViewModel.sendMessage(adminUserChatModel);
        requireActivity().runOnUiThread(new MessageRunnable(6, this, chatModel));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both view models are scoped to this fragment, so they outlive configuration changes.
        this.adminUserChatViewModel = new ViewModelProvider(this).get(AdminUserChatViewModel.class);
        this.imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        this.author = new ChatUser(this.loginManager.getUserId(), this.loginManager.getName(), this.loginManager.getProfilePicture());
        this.recorderHelper = new AudioRecorderHelper(requireContext());
        MessageHolders messageHolders = new MessageHolders();
        MessageHolderListener messageHolderListener = new MessageHolderListener(this);
        // The two holder configs each get their own holder class and layout but share one
        // MessageHolderListener as payload.
        MessageHolderConfig incomingConfig = messageHolders.c;
        incomingConfig.holderClass = AdminChatIncomingMessageViewHolder.class;
        incomingConfig.layoutId = 2131558635;
        incomingConfig.payload = messageHolderListener;
        MessageHolderConfig outgoingConfig = messageHolders.d;
        outgoingConfig.holderClass = AdminChatOutgoingMessageViewHolder.class;
        outgoingConfig.layoutId = 2131558636;
        outgoingConfig.payload = messageHolderListener;
        // The adapter's sender id is the signed-in user's id, the same id as in author, so locally
        // built messages show as outgoing.
        MessagesListAdapter messagesListAdapter = new MessagesListAdapter(this.loginManager.getUserId(), messageHolders, new ChatFragmentCallback(this));
        this.adapter = messagesListAdapter;
        messagesListAdapter.j = new com.google.firebase.sessions.a_2(7);
        ((MessagesList) this.binding.messagesList).setAdapter(messagesListAdapter);
        this.adminUserChatViewModel.setReadStatus();
        FirebaseChatRepository repository = FirebaseChatRepository.getInstance(this.context);
        String userId = this.loginManager.getUserId();
        LiveData chatsData = new MutableLiveData<>();
        // The listener sits on the chats child under the user's id and pushes each value event
        // into chatsData. addValueEventListener returns that same listener, which is kept for
        // removal.
        this.chatsRef = repository.databaseReference.child(userId).child("chats");
        this.chatsListener = this.chatsRef.addValueEventListener(new ChatValueListener(chatsData, 0));
        // Observed with the view's lifecycle owner so the updates stop when the view is destroyed.
        chatsData.observe(getViewLifecycleOwner(), new ChatObserver(0, new ChatDataCallback(this, 0)));
        // Previous chats from the view model are observed the same way, with ChatDataCallback mode
        // 1 instead of 0.
        this.adminUserChatViewModel.getPreviousChats().observe(getViewLifecycleOwner(), new ChatObserver(0, new ChatDataCallback(this, 1)));
        ((MessageInput) this.binding.messageInput).setInputListener(this);
        ((MessageInput) this.binding.messageInput).setTypingListener(this);
        ((MessageInput) this.binding.messageInput).setAttachmentsListener(this);
        ((RecordView) this.binding.recordView).setRecordPermissionHandler(new ChatFragmentCallback(this));
        // The record button is tied to the record view, whose permission handler and record
        // listener are set alongside.
        RecordView recordView = (RecordView) this.binding.recordView;
        ((RecordButton) this.binding.recordButton).setRecordView(recordView);
        ((RecordView) this.binding.recordView).setOnRecordListener(new ChatValueListener(this, 1));
    }

    @Override
    public final void onDestroyView() {
        // The chats listener added with the view goes with it.
        this.chatsRef.removeEventListener(this.chatsListener);
        super.onDestroyView();
    }

    /**
     * A null Uri means a text message. It is posted through the view model and added at once to
     * the top of the list with scrolling, with a null image and empty type and audio fields.
     */
    public final void sendMessage(String message, Uri uri) {
        if (uri == null) {
            this.adminUserChatViewModel.postMessage(message);
            this.adapter.addToStart(new AUUIChatModel(this.loginManager.getUserId(), this.loginManager.getName().trim(), message, this.adminUserChatViewModel.isUserBlocked() ? "1" : "0", Long.valueOf(System.currentTimeMillis()), this.author, this.loginManager.getEmail(), this.loginManager.getPhone(), "0", null, "", ""), true);
            return;
        }
        // A non-null Uri is uploaded as .png, and its message is built later in
        // uploadedSuccessfully.
        this.imageHelperViewModel.uploadByApi(this, ".png", uri, null);
    }
}

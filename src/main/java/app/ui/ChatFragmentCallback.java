/*
 * One object serves the chat list as its ImageLoader, loading each URL into its view with Glide,
 * and the record button as its permission handler.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.devlomi.record_view.RecordPermissionHandler;
import com.stfalcon.chatkit.commons.ImageLoader;

/** The chat list's image loader, and the record button's check for the microphone permission (asked for when missing). */
public final class ChatFragmentCallback implements ImageLoader, RecordPermissionHandler {
    public final AdminUserChatFragment fragment;

    public ChatFragmentCallback(AdminUserChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadImage(ImageView imageView, String url, Object payload) {
        Glide.with(imageView).load(url).into(imageView);
    }

    @Override
    public boolean isPermissionGranted() {
        // When the microphone permission is missing, this returns false and asks for it with
        // request code 1001, so the recording that triggered the check does not start.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) return true;
        fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1001);
        return false;
    }
}

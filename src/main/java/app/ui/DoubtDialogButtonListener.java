package app.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The buttons of the doubt screen's attachment dialog: 0 takes a photo with the camera, 1 picks
 * one from the gallery (each asking for its permission first), 2 cancels. Each closes the dialog.
 */
public final class DoubtDialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DoubtCommentsFragment fragment;
    public final int action;

    public DoubtDialogButtonListener(Dialog dialog, DoubtCommentsFragment fragment, int action) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first for every action. Action 2, cancel, does nothing else.
        dialog.dismiss();
        if (action == 0) {
            // Without the permission, only the request is made here; no photo is taken in this
            // call.
            if (granted(Manifest.permission.CAMERA)) fragment.takePhoto();
            else fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        } else if (action == 1) {
            if (granted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // ACTION_GET_CONTENT with an image type lets any app that can supply images
                // answer.
                fragment.galleryPickLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
            } else {
                fragment.storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}

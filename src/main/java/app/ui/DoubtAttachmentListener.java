/*
 * Receives activity results for DoubtCommentsFragment's attachment flow, and the action value
 * decides how the untyped result is cast and used. A captured photo (action 0) and a gallery pick
 * (action 3) both pass a Uri to the fragment's cropImage. The crop result (action 1) then stores
 * the cropped Uri in pendingUploadUri and shows it in the preview. Actions 2 and 4 only report a
 * refused permission. Any other action treats the result as a picked audio file, checks its size
 * against 5 MB and, if it fits, shows its display name and keeps the Uri in imageUri, which
 * DoubtCommentsClickListener reads when posting.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.canhub.cropper.CropImageView;

import java.io.File;

import app.ui.binding.DoubtDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DoubtAttachmentListener implements ActivityResultCallback<Object> {
    /**
     * Fixes the expected runtime type of result: Boolean for 0, 2 and 4, CropImageView.CropResult
     * for 1, and ActivityResult for 3 and the default; any other type raises ClassCastException at
     * the cast.
     */
    public final int action;
    public final DoubtCommentsFragment fragment;

    public DoubtAttachmentListener(DoubtCommentsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.action) {
            case 0:
                // True means the capture succeeded, and the photo is read from takePhotoPath,
                // wrapped as a file Uri and sent to cropping; false shows a toast and crops
                // nothing.
                if ((Boolean) result) {
                    String takePhotoPath = fragment.takePhotoPath;
                    if (takePhotoPath == null) {
                        // takePhotoPath must be set by the fragment before the capture result
                        // arrives; if it is unset this throws instead of passing null on.
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    fragment.cropImage(Uri.fromFile(new File(takePhotoPath)));
                } else {
                    Toast.makeText(fragment.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
                if (cropResult.isSuccessful()) {
                    // The cropped content Uri replaces any earlier pending image, so the post
                    // action sees only the most recent crop.
                    fragment.pendingUploadUri = cropResult.getUriContent();
                    DoubtDetailBinding doubtDetailBinding = fragment.binding;
                    if (doubtDetailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) doubtDetailBinding.imagePreview).setVisibility(View.VISIBLE);
                    // binding is read again before each use, and either read throws if the view
                    // binding was never assigned.
                    DoubtDetailBinding doubtDetailBinding2 = fragment.binding;
                    if (doubtDetailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) doubtDetailBinding2.imagePreview).setImageURI(fragment.pendingUploadUri);
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    // If the crop fails without an error object, the null is joined into the text,
                    // so the toast reads "Failed to crop image: null".
                    Throwable error = cropResult.getError();
                    Toast.makeText(
                            activity,
                            "Failed to crop image: " + (error != null ? error.getMessage() : null),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            case 2:
                // Only a refusal is acted on; a granted storage permission does nothing here.
                if (!((Boolean) result)) {
                    Toast.makeText(
                            fragment.requireContext(),
                            "Need Storage Permission to upload images",
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            case 3:
                // A result with no Intent is ignored without a message; only an Intent that
                // carries no data Uri gets the toast.
                Intent intent = ((ActivityResult) result).getData();
                if (intent != null) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        fragment.cropImage(uri);
                    } else {
                        Toast.makeText(
                                fragment.requireContext(),
                                "Failed to get the photo",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                break;
            case 4:
                if (!((Boolean) result)) {
                    Toast.makeText(
                            fragment.requireContext(),
                            "Need Camera Permission to upload images",
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            default:
                // The audio path first reads the file's size through the _size column and looks up
                // its display name only after the size passes the limit.
                Intent data = ((ActivityResult) result).getData();
                if (data != null) {
                    Uri audioUri = data.getData();
                    if (audioUri != null) {
                        Context context = fragment.context;
                        Intrinsics.checkNotNullExpressionValue(context, "context");

                        String displayName = null;
                        Cursor cursor = null;
                        String size;
                        // The catch closes the cursor only when the query or column read throws,
                        // and then rethrows; on success the cursor is closed after the block.
                        try {
                            cursor = context.getContentResolver().query(
                                    audioUri,
                                    new String[]{"_size"},
                                    null,
                                    null,
                                    null
                            );
                            // Throws if the content resolver returned no cursor for this Uri.
                            Intrinsics.checkNotNull(cursor);
                            int index = cursor.getColumnIndexOrThrow("_size");
                            cursor.moveToFirst();
                            size = cursor.getString(index);
                        } catch (Throwable th) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw th;
                        }
                        cursor.close();

                        // _size is parsed as a long; a provider that knows no size reports null,
                        // which is taken as no size.
                        long fileSize = size == null ? 0 : Long.parseLong(size);
                        Q6.a_2.c();
                        // 5 MB limit for audio attachments
                        if (fileSize > 5242880) {
                            // Reached only when fileSize is above 5242880 bytes (5 × 1024 × 1024):
                            // a 6,000,000-byte file lands here, while a file of exactly 5,242,880
                            // bytes is accepted because the test is strictly greater.
                            Toast.makeText(
                                    fragment.requireContext(),
                                    "Please select a file below 5 MB",
                                    Toast.LENGTH_SHORT
                            ).show();
                        } else {
                            DoubtDetailBinding doubtDetailBinding = fragment.binding;
                            if (doubtDetailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The audio row is made visible before the name lookup, so it shows
                            // even if that query returns nothing.
                            doubtDetailBinding.audioLayout.setVisibility(View.VISIBLE);
                            DoubtDetailBinding doubtDetailBinding2 = fragment.binding;
                            if (doubtDetailBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Context context2 = fragment.context;
                            Intrinsics.checkNotNullExpressionValue(context2, "context");
                            // A null projection returns all columns so _display_name can be read;
                            // if the cursor is null, displayName stays null when it is set on
                            // audioName.
                            Cursor nameCursor = context2.getContentResolver().query(
                                    audioUri,
                                    null,
                                    null,
                                    null,
                                    null
                            );
                            if (nameCursor != null) {
                                nameCursor.moveToFirst();
                            }
                            if (nameCursor != null) {
                                displayName = nameCursor.getString(nameCursor.getColumnIndex("_display_name"));
                            }
                            if (nameCursor != null) {
                                nameCursor.close();
                            }
                            doubtDetailBinding2.audioName.setText(displayName);
                            // The audio Uri is kept in imageUri, the field that
                            // DoubtCommentsClickListener's post branch checks first to choose an
                            // audio upload over an image upload.
                            fragment.imageUri = audioUri;
                        }
                    } else {
                        Toast.makeText(
                                fragment.requireContext(),
                                "Failed to get the audio",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                break;
        }
    }
}

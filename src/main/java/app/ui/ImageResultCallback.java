/*
 * Receives the image-related activity results for an ImagePickerFragment, with mode telling which
 * launcher it serves: a crop result, a picked gallery image, the storage or camera permission
 * answer, or a camera capture. Picked and captured images go through the fragment's processBitmap
 * and saveBitmap and end in setImageUri. A crop result is decoded and shown directly, and its
 * Base64 form is stored in the fragment's preferences. The callback reads and writes the
 * fragment's fields, and requireContext and requireActivity throw if it runs while the fragment is
 * detached.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.tornevo.core.utils.AppUtils;

import java.io.File;
import java.io.InputStream;

import com.canhub.cropper.CropImageView;
import logging.AppLogger;
import androidx.core.util.Pair;

public final class ImageResultCallback implements ActivityResultCallback {
    public final ImagePickerFragment owner;
    // Selects which activity result this callback handles.
    public final int mode;

    public ImageResultCallback(ImagePickerFragment imagePickerFragment, int mode) {
        this.mode = mode;
        this.owner = imagePickerFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The whole switch is wrapped so that checked exceptions from opening or decoding the
        // image pass through sneakyRethrow unwrapped.
        try {
            switch (mode) {
                case 0: {
                    CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
                    String message = null;
                    if (cropResult.isSuccessful()) {
                        ((RelativeLayout) this.owner.binding.loadingLayout).setVisibility(View.VISIBLE);
                        ((LinearLayout) this.owner.binding.contentLayout).setVisibility(View.GONE);
                        ContentResolver contentResolver = this.owner.requireContext().getContentResolver();
                        Uri uri = cropResult.getUriContent();
                        Bitmap bitmap;
                        // try-with-resources closes the stream even if decoding throws, and
                        // decodeStream returns null for data it cannot decode.
                        try (InputStream in = contentResolver.openInputStream(uri)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        ((ImageView) this.owner.binding.imageView).setImageBitmap(bitmap);
                        // The image is kept as Base64 text under "SAVED_IMAGE_BASE64", and apply
                        // writes it in the background.
                        this.owner.prefs.edit().putString("SAVED_IMAGE_BASE64", AppUtils.toBase64(bitmap)).apply();
                    } else {
                        Context context = this.owner.context;
                        Throwable error = cropResult.getError();
                        // message stays null, so a failure with no Throwable reads "Failed to crop
                        // image: null".
                        Toast.makeText(context, "Failed to crop image: " + (error != null ? error.getMessage() : message), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                case 1: {
                    Intent intent = ((ActivityResult) result).getData();
                    if (intent != null) {
                        Uri uri = intent.getData();
                        ImagePickerFragment imagePickerFragment = this.owner;
                        // The URI is stored on the fragment before the null check, so a null
                        // result also clears any earlier one.
                        imagePickerFragment.imageUri = uri;
                        if (uri != null) {
                            ContentResolver contentResolver = imagePickerFragment.requireContext().getContentResolver();
                            Uri imageUri = imagePickerFragment.imageUri;
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri);
                            // Only the second element of the returned pair is used, and
                            // cropEnabled is passed through to processBitmap.
                            Pair pairResult = ImagePickerFragment.processBitmap(imagePickerFragment, bitmap, imagePickerFragment.cropEnabled);
                            try {
                                imagePickerFragment.setImageUri(imagePickerFragment.saveBitmap((Bitmap) pairResult.second));
                            } catch (Exception e) {
                                // If saving the processed bitmap fails, the picked image's own URI
                                // is used instead.
                                imagePickerFragment.setImageUri(imagePickerFragment.imageUri);
                            }
                        } else {
                            Toast.makeText(imagePickerFragment.requireContext(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                case 2: {
                    Boolean isGranted = (Boolean) result;
                    ImagePickerFragment imagePickerFragment = this.owner;
                    // The camera permission request follows once storage permission is granted,
                    // after the storage result arrives.
                    if (AppUtils.hasStoragePermission(imagePickerFragment.requireContext())) {
                        ActivityResultLauncher cameraPermission = imagePickerFragment.cameraPermission;
                        cameraPermission.launch("android.permission.CAMERA");
                    }
                    // The denial toast is separate from the camera step above, which depends on
                    // the current permission state rather than on this result.
                    if (!isGranted) {
                        Toast.makeText(imagePickerFragment.requireActivity(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                case 3:
                    // Only a denial gets feedback, and a grant needs no action here.
                    if (!(Boolean) result) {
                        Toast.makeText(this.owner.requireActivity(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    }
                    return;
                default: {
                    boolean success = (Boolean) result;
                    ImagePickerFragment imagePickerFragment = this.owner;
                    // A false result and an empty takePhotoPath both fall through to the failure
                    // toast.
                    if (success && imagePickerFragment.takePhotoPath.length() > 0) {
                        "Take Photo - ".concat(imagePickerFragment.takePhotoPath);
                        AppLogger.log();
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePickerFragment.takePhotoPath);
                        Pair pairResult = ImagePickerFragment.processBitmap(imagePickerFragment, bitmap, imagePickerFragment.cropEnabled);
                        try {
                            imagePickerFragment.setImageUri(imagePickerFragment.saveBitmap((Bitmap) pairResult.second));
                            return;
                        } catch (Exception e) {
                            // When saving fails, the raw capture file becomes the image.
                            imagePickerFragment.setImageUri(Uri.fromFile(new File(imagePickerFragment.takePhotoPath)));
                            AppLogger.log();
                            return;
                        }
                    }
                    Toast.makeText(imagePickerFragment.requireContext(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyRethrow never returns, and the throw keyword only tells the compiler this path
            // ends.
            throw sneakyRethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

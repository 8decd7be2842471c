/*
 * Lets the user pick a gallery image or take a photo, asking for the storage or camera permission
 * first when it is missing. The chosen image goes to the cropper, or straight to the image view.
 * Five result launchers share ImageResultCallback, told apart by the numbers 0 to 4: crop,
 * gallery, storage permission, camera permission and camera. onCreateView has to run before
 * setImageUri, which writes to the views bound there. processBitmap and saveBitmap are helpers
 * that shrink a bitmap and write one to the cache.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks a photo from the gallery or takes one with the camera, then crops it (the image picker
 * tab of a course detail, and the profile photo). The results arrive in ImageResultCallback.
 */
public class ImagePickerFragment extends BaseFragment {
    /** The photo shown after cropping (loadingLayout), and the pick buttons (contentLayout). */
    public static final class Binding {
        public View loadingLayout;
        public View contentLayout;
        public View imageView;
    }

    /**
     * Filled in onCreateView; null until then.
     */
    public Binding binding;
    public SharedPreferences prefs;
    public Uri imageUri;
    /**
     * When false, setImageUri shows the image itself instead of launching the cropper.
     */
    public boolean cropEnabled = true;
    /**
     * Path of the file the camera was last told to write into; empty until the camera is first
     * launched.
     */
    public String takePhotoPath = "";
    /**
     * registerForActivityResult has to be called before the fragment is created, so the launchers
     * are made in field initialisers. The number given to each ImageResultCallback says which
     * result it handles.
     */
    public final ActivityResultLauncher cropImage = registerForActivityResult(new CropImageContract(), new ImageResultCallback(this, 0));
    public final ActivityResultLauncher gallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageResultCallback(this, 1));
    public final ActivityResultLauncher storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImageResultCallback(this, 2));
    public final ActivityResultLauncher cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImageResultCallback(this, 3));
    public final ActivityResultLauncher camera = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ImageResultCallback(this, 4));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_picker, container, false);
        binding = new Binding();
        binding.loadingLayout = view.findViewById(R.id.pickerLoading);
        binding.contentLayout = view.findViewById(R.id.pickerContent);
        binding.imageView = view.findViewById(R.id.pickerImage);
        prefs = AppUtils.getAppPreferences(requireContext());
        view.findViewById(R.id.pickerGallery).setOnClickListener(v -> {
            // The gallery opens only while the storage permission is held; otherwise the
            // permission is asked for, and the user's answer arrives at callback 2.
            if (AppUtils.hasStoragePermission(requireContext())) {
                gallery.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
            } else {
                storagePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
        view.findViewById(R.id.pickerCamera).setOnClickListener(v -> {
            // Without the camera permission the tap only asks for it and returns, so no photo is
            // taken on this tap.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraPermission.launch(Manifest.permission.CAMERA);
                return;
            }
            // The current time in milliseconds gives each photo a new file name in the app's cache
            // directory.
            File photo = new File(requireContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            takePhotoPath = photo.getAbsolutePath();
            camera.launch(Uri.fromFile(photo));
        });
        return view;
    }

    /** The photo scaled to at most 1280 pixels a side (first: the photo as it came). */
    public static Pair<Bitmap, Bitmap> processBitmap(ImagePickerFragment fragment, Bitmap bitmap, boolean crop) {
        // Example: for 3000x2000, 1280/3000 ≈ 0.4267, giving 1280x853. For 1000x800, 1280/1000 =
        // 1.28 is capped at 1.
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // When the photo is already small enough no copy is made, and both elements are the same
        // bitmap object.
        if (scale >= 1f) return new Pair<>(bitmap, bitmap);
        // The last argument turns on filtering, for a smoother downscale.
        return new Pair<>(bitmap, Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true));
    }

    /** Writes the bitmap to a file of the app's cache. */
    public Uri saveBitmap(Bitmap bitmap) throws IOException {
        // Each file is named by the current time, so a new call does not overwrite an earlier
        // file.
        File file = new File(requireContext().getCacheDir(), "picked_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect. Try-with-resources closes the
            // stream even when writing fails, and an IOException from opening the file reaches the
            // caller.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The chosen photo: to the cropper, or shown as it is when cropping is off. */
    public void setImageUri(Uri uri) {
        // Stored first, so the URI is kept whichever way the image is then shown.
        imageUri = uri;
        // With cropping on, the cropped result arrives at callback 0 instead of being shown here.
        if (cropEnabled) {
            cropImage.launch(new CropImageContractOptions(uri, new CropImageOptions()));
        } else {
            ((android.widget.ImageView) binding.imageView).setImageURI(uri);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        }
    }
}

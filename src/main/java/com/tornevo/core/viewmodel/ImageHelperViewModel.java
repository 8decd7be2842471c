package com.tornevo.core.viewmodel;

import android.net.Uri;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.function.Consumer;

import androidx.lifecycle.ViewModel;
import listener.UploadListener;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Uploads a picked image or a recorded file to the backend and hands on the URL it is served at. */
public class ImageHelperViewModel extends ViewModel {
    public void uploadByApi(UploadListener listener, String extension, Uri uri, File file) {
        upload(extension, uri, file, listener::uploadedSuccessfully);
    }

    /** Sends the content of the uri, or else of the file; on the main thread, the URL goes to done. */
    static void upload(String extension, Uri uri, File file, Consumer<String> done) {
        byte[] bytes;
        // The uri wins over the file. A failure to open or read either source shows the toast and
        // sends nothing, and so does a null file when uri is null.
        try (InputStream in = uri != null ? Appx.appContext.getContentResolver().openInputStream(uri) : Files.newInputStream(file.toPath())) {
            // The whole content is held in memory and sent as one octet-stream body.
            bytes = in.readAllBytes();
        } catch (IOException | RuntimeException e) {
            failed();
            return;
        }
        RequestBody body = RequestBody.create(bytes, MediaType.parse("application/octet-stream"));
        ApiClient.getInstance().createService().uploadFile(extension, body)
                .enqueue(new ApiCallback<>(answer -> done.accept(answer.get("url").getAsString()), ImageHelperViewModel::failed));
    }

    /**
     * Uses the application context, so no activity is needed.
     */
    private static void failed() {
        Toast.makeText(Appx.appContext, R.string.upload_failed, Toast.LENGTH_SHORT).show();
    }
}

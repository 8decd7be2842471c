/*
 * Covers posting a comment with text, a cropped camera photo and an audio file, and opening a
 * doubt's image full screen and playing its audio. Camera, cropper and picker results are given
 * through answer in the order the fragment asks for them. Posted files are fetched back from the
 * backend's uploads to prove they arrived whole.
 */
package com.tornevo.core.doubts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.canhub.cropper.CropImage;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.adapter.DoubtCommentsAdapter;
import com.tornevo.core.model.DoubtCommentModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import app.ui.DoubtCommentsFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** D1 to D3: a doubt's comments, attachments, full-screen image and audio. */
public class DoubtsTest extends DoubtsTestCase {
    @Test
    public void commentsShowAndANewOneIsPosted() throws Exception {
        writeComment("1", "c1", "8", "Ravi", "Halve the rate", 0);
        DoubtCommentsFragment doubt = openDoubt(DOUBT);
        // The header shows the doubt's time and exam from the seed data.
        assertTrue(shows(main, "01 Dec 2026, 10:30 AM, Banking PO"));
        assertTrue(shows(main, "Ravi: Halve the rate"));
        doubt.binding.commentInput.setText("Thank you");
        tapWhenShown(main, "Post");
        // The new comment shows under the logged-in user's name.
        assertTrue(shows(main, "Asha: Thank you"));
    }

    @Test
    public void croppedPhotoAndAudioArePosted() throws Exception {
        // With the camera granted, the Camera choice starts the camera straight away, with no
        // permission prompt to answer.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DoubtCommentsFragment doubt = openDoubt("Which tense goes with 'since' in a sentence?");
        tapWhenShown(main, "Image");
        tapWhenShown(main, "Camera");
        byte[] photo = Files.readAllBytes(new File("stubs/backend/doubts/doubt1.png").toPath());
        // The photo is written to takePhotoPath before the camera's answer, because the camera
        // result carries no data and the fragment reads the picture from that file.
        File taken = new File(doubt.takePhotoPath);
        Files.write(taken.toPath(), photo);
        answer(Activity.RESULT_OK, null);
        // The second answer is the cropper's, returning the taken file as the cropped result.
        answer(Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, Uri.fromFile(taken), null, new float[0], null, 0, null, 1)));
        // 0 is View.VISIBLE: the cropped photo shows in the preview.
        assertEquals(0, doubt.binding.imagePreview.getVisibility());

        tapWhenShown(main, "Audio");
        answer(Activity.RESULT_OK, new Intent().setData(AudioProvider.pick(3)));
        assertTrue(shows(main, "question.mp3"));
        doubt.binding.commentInput.setText("My working");
        tapWhenShown(main, "Post");
        assertTrue(shows(main, "Asha: My working [image] [audio]"));
        // The posted comment is expected first in the adapter's list.
        DoubtCommentModel posted = (DoubtCommentModel) ((DoubtCommentsAdapter) doubt.binding.commentsRecycler.getAdapter()).items.get(0);
        // Downloads the stored image and compares it byte for byte with the photo taken.
        assertArrayEquals(photo, new OkHttpClient().newCall(new Request.Builder().url(posted.imageUrl).build()).execute().body().bytes());
        assertTrue(posted.audioUrl.startsWith(backend.url() + "uploads/"));
    }

    @Test
    public void imageOpensFullScreenAndAudioPlays() throws Exception {
        DoubtCommentsFragment doubt = openDoubt(DOUBT);
        doubt.binding.doubtImage.performClick();
        // The click starts FullImageViewActivity with the image's address in the "image" extra;
        // building that activity must make it fetch the file.
        Intent image = nextStarted();
        assertEquals(backend.url() + "uploads/doubt1.png", image.getStringExtra("image"));
        Robolectric.buildActivity(FullImageViewActivity.class, image).setup();
        assertTrue(waitFor(() -> backend.paths().contains("uploads/doubt1.png")));

        tapWhenShown(main, "Play audio");
        Intent play = nextStarted();
        String audio = backend.url() + "uploads/doubt1.wav";
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it; here a 1000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        StreamingActivity player = Robolectric.buildActivity(StreamingActivity.class, play).setup().get();
        assertTrue(shows(player, "Playing"));
        assertTrue(player.player.isPlaying());
    }
}

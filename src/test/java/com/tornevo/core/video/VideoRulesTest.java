/*
 * Calls the lower-level pieces behind the video screens directly rather than through a screen. It
 * covers zip extraction into a lesson folder, the low-space prompt and its retry, a file
 * download's progress and its reuse of a file already saved, a store timeout reported as unpaid,
 * and decryption with the shared cipher settings. The zip helper writes its archive into the app's
 * files folder for the extraction tests.
 */
package com.tornevo.core.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.a_2;
import com.tornevo.core.AppTestCase;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.activity.LessonPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.dispatch.TaskDispatcher;
import app.download.DownloadUnzipHelper;
import app.dispatch2.TaskRunnable;
import app.listener.BillingListener;
import app.poll.BillingHelper;
import app.support.ViewHelper;
import cipherconfig.CipherDefaults;
import download.DownloadBar;

/** The rules the video jobs rest on: unpacking, space, progress, purchases and decryption. */
public class VideoRulesTest extends AppTestCase {
    /**
     * Arguments alternate entry name and content, so zip("a/x", "1") writes one entry a/x holding
     * "1"; an odd count throws on the missing content.
     */
    private File zip(String... entries) throws Exception {
        File zip = new File(app.getFilesDir(), "lesson.zip");
        // Try-with-resources closes the stream, which writes the zip's central directory, before
        // the file is returned.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    @Test
    public void unpackingKeepsEntriesInsideItsFolderAndRewritesPlaylistsOnly() throws Exception {
        // Robolectric's 4096-byte blocks make this 1 GiB total and 512 MiB free, so extraction is
        // not stopped for space.
        ShadowStatFs.registerStats(app.getFilesDir(), 262144, 131072, 131072);
        File dir = new File(app.getFilesDir(), "offline/l");
        new File(dir, "a").mkdirs();
        Files.write(new File(dir, "a/seg0.ts").toPath(), "old".getBytes());
        Files.write(new File(dir, "a/index.m3u8").toPath(), "old".getBytes());
        // The archive holds a new playlist, new bytes for an existing segment, and an entry whose
        // "../" would resolve to offline/escape.ts outside dir.
        DownloadUnzipHelper.extractZip(app, zip("a/index.m3u8", "#EXTM3U", "a/seg0.ts", "new", "../escape.ts", "x"), dir);
        // The playlist is replaced while the existing segment keeps its old bytes, and the
        // escaping entry is not written.
        assertEquals("#EXTM3U", new String(Files.readAllBytes(new File(dir, "a/index.m3u8").toPath())));
        assertEquals("old", new String(Files.readAllBytes(new File(dir, "a/seg0.ts").toPath())));
        assertFalse(new File(app.getFilesDir(), "offline/escape.ts").exists());
    }

    @Test
    public void tooLittleSpaceAsksToRetryAndRetryUnpacks() throws Exception {
        // No space is registered in this test, so the free-space check fails and extraction stops
        // at a dialog; the activity is only created, which is enough for it to host that dialog.
        LessonPlayerActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.VideoDownloadActivity.class,
                new android.content.Intent().putExtra("video", new com.tornevo.core.model.YoutubeClassModel())).create().get();
        File dir = new File(app.getFilesDir(), "offline/s");
        // done[0] records the callback's success flag; the lambda can set it because the array
        // reference itself never changes.
        boolean[] done = new boolean[1];
        LessonPlayerActivity.UNZIP.startExtraction(zip("s/index.m3u8", "#EXTM3U"), dir, (ok, item) -> done[0] = ok, null, screen);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(new File(dir, "s/index.m3u8").exists());
        // Registering space before pressing the positive button lets the retry pass the check and
        // unpack.
        ShadowStatFs.registerStats(app.getFilesDir(), 262144, 131072, 131072);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> done[0]));
        assertTrue(new File(dir, "s/index.m3u8").exists());
    }

    @Test
    public void aFileDownloadReportsProgressAndAnExistingFileIsNotFetchedAgain() throws Exception {
        List<File> downloaded = new ArrayList<>();
        // The horizontal style makes the bar determinate, so its max and progress hold the values
        // the download sets.
        ProgressBar bar = new ProgressBar(app, null, android.R.attr.progressBarStyleHorizontal);
        DownloadBar binding = new DownloadBar(app, (listeners.DownloadCallback) (file, url) -> downloaded.add(file), bar, new TextView(app));
        String url = backend.url() + "video/files/quant-1-notes.txt";
        // run() is called directly on the test thread rather than handed to an executor.
        new TaskDispatcher(binding, "notes.txt", url, 12).run();
        assertTrue(waitFor(() -> downloaded.size() == 1));
        // The bar's max is the file length in bytes, 409600; progress must sit above 153600 and
        // below that full length.
        assertEquals(409600, bar.getMax());
        assertTrue(bar.getProgress() > 153600 && bar.getProgress() < 409600);
        // The request count must not grow on the second run: the file already saved under that
        // name is reported through the callback without being fetched again.
        int calls = backend.paths().size();
        new TaskDispatcher(binding, "notes.txt", url, 12).run();
        assertTrue(waitFor(() -> downloaded.size() == 2));
        assertEquals(calls, backend.paths().size());
    }

    @Test
    public void storeTimeoutsLeaveThePurchaseUnpaid() throws Exception {
        CustomAppCompatActivity host = Robolectric.buildActivity(CustomAppCompatActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        BillingHelper helper = new BillingHelper(host, new BillingListener() {
            public void playBillingMessage(String message) {
                told.add(message);
            }

            public void playBillingPaymentStatus(boolean paid, String message) {
                told.add(paid + " " + message);
            }
        });
        // waitFor's result is not asserted here; the first message must be the unpaid status
        // followed by the payment_not_done string.
        new TaskRunnable(15, new a_2(), helper, false).run();
        waitFor(() -> !told.isEmpty());
        assertEquals("false " + host.getString(com.tornevo.core.R.string.payment_not_done), told.get(0));
    }

    @Test
    public void protectedBytesDecryptWithTheSettingsTheyWereEncryptedWith() throws Exception {
        byte[] plain = "lesson 3 answer key".getBytes(StandardCharsets.UTF_8);
        // CTR mode with no padding gives ciphertext as long as the plain text, and decryption only
        // restores it with the same key and IV, so a match shows initCipher uses these settings.
        Cipher encrypt = Cipher.getInstance("AES/CTR/NoPadding");
        encrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(CipherDefaults.IV));
        byte[] sealed = encrypt.doFinal(plain);
        assertFalse(java.util.Arrays.equals(plain, sealed));
        assertArrayEquals(plain, ViewHelper.initCipher(app).doFinal(sealed));
        // initCipher leaves a value under "key" in the default preferences.
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(app).getString("key", null));
    }
}

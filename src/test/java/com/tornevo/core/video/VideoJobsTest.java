/*
 * Walks the video screens a user reaches from the home menu's YouTube Classes entry. It covers the
 * class list and its channel, lesson downloads at a chosen quality that unpack into the app's
 * files folder, the player's pause overlay, notes downloads with their progress and cleanup on
 * failure, a web class link that lands in the player, and keys left without quota. The helpers
 * classes() and open() log in, reach the list, and build each next activity from the intent a tap
 * started.
 */
package com.tornevo.core.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tornevo.core.AppTestCase;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.VideoDownloadActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

import app.config.YoutubeKeyHolder;
import network.ResponseHelper;

/** V1 to V4, V6 and N2 as a user reaches them from the home's menu, against the stand-ins. */
public class VideoJobsTest extends AppTestCase {
    /**
     * The YouTube client is kept in a static field, so clearing it before each test makes every
     * test build its own rather than reuse one from an earlier test.
     */
    @Before
    public void freshYoutubeClient() {
        ResponseHelper.youtubeInstance = null;
        // With Robolectric's 4096-byte blocks, 262144 blocks is 1 GiB of storage and 131072 free
        // and available blocks is 512 MiB, enough room for downloads and unpacking.
        ShadowStatFs.registerStats(app.getFilesDir(), 262144, 131072, 131072);
    }

    private MainActivity classes() throws InterruptedException {
        login("7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap is retried inside waitFor because the menu entry may not be on screen yet when
        // the activity is first built.
        assertTrue(waitFor(() -> tap(main, "YouTube Classes")));
        // A lesson title showing means the class list has loaded.
        assertTrue(waitFor(() -> texts(main).contains("Polity 1: The Preamble")));
        return main;
    }

    private <T extends android.app.Activity> T open(MainActivity main, String title, Class<T> screen) throws InterruptedException {
        assertTrue(tap(main, title));
        // The started intent is only recorded, so its target is checked before the activity is
        // built from it, carrying the extras the list added.
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void classesListShowsTheChannelWithAKeyYoutubeAccepts() throws Exception {
        MainActivity main = classes();
        // The channel name and both lesson titles come back as one text joined by line breaks.
        assertTrue(waitFor(() -> texts(main).contains("Study Hub Classes\nPolity 1: The Preamble\nReasoning: Number Series")));
        // The active key ends on the one the backend data leaves with quota; the last test drains
        // that same key to reach the no-quota message.
        assertEquals("yt-key-beta", YoutubeKeyHolder.activeKey);
        assertTrue(backend.paths().contains("youtube/quota"));
    }

    @Test
    public void aLessonDownloadsAtTheChosenQualityAndUnpacks() throws Exception {
        CoreYoutubePlayer2Activity player = open(classes(), "Polity 1: The Preamble", CoreYoutubePlayer2Activity.class);
        assertTrue(tap(player, "Download 360p"));
        // The ready label joins the lesson id 11 and the chosen quality, and the same "11-360p"
        // names the folder the archive unpacks into.
        assertTrue(waitFor(() -> texts(player).contains("Ready offline: 11-360p")));
        File playlist = new File(app.getFilesDir(), "offline/11-360p/polity-1/index.m3u8");
        assertTrue(new String(Files.readAllBytes(playlist.toPath())).contains("640x360"));
        assertTrue(backend.paths().contains("video/files/polity-1-360p.zip"));
    }

    @Test
    public void theYoutubePlayerShowsItsOverlayWhilePaused() throws Exception {
        CoreYoutubePlayer2Activity player = open(classes(), "Polity 1: The Preamble", CoreYoutubePlayer2Activity.class);
        assertTrue(waitFor(() -> texts(player).contains("YouTube yt-polity-1")));
        assertTrue(tap(player, "Play"));
        assertTrue(!texts(player).contains("Play"));
        assertTrue(tap(player, "YouTube yt-polity-1"));
        assertTrue(texts(player).contains("Play"));
    }

    @Test
    public void notesDownloadWithTheirProgress() throws Exception {
        VideoDownloadActivity screen = open(classes(), "Quant: Percentages (offline)", VideoDownloadActivity.class);
        assertTrue(tap(screen, "Download notes"));
        assertTrue(waitFor(() -> texts(screen).contains("Saved quant-1-notes.txt")));
        // The pattern matches a percentage from 1% to 99%, so some progress between start and
        // finish was shown.
        assertTrue(texts(screen).stream().anyMatch(text -> text.matches("[1-9][0-9]?%")));
        // 409600 bytes is 400 KiB, the full size of the notes file.
        assertEquals(409600, new File(app.getFilesDir(), "quant-1-notes.txt").length());
    }

    @Test
    public void aFailedNotesDownloadLeavesNoFileBehind() throws Exception {
        // Renaming every file entry means the requested notes file is no longer found, so the
        // download fails.
        backend.data().getAsJsonArray("video_files").forEach(file -> file.getAsJsonObject().addProperty("name", "gone.txt"));
        VideoDownloadActivity screen = open(classes(), "Quant: Percentages (offline)", VideoDownloadActivity.class);
        assertTrue(tap(screen, "Download notes"));
        assertTrue(waitFor(() -> texts(screen).contains("Download failed")));
        // The partial file may be removed after the failure message shows, so its absence is
        // polled rather than checked once.
        assertTrue(waitFor(() -> !new File(app.getFilesDir(), "quant-1-notes.txt").exists()));
    }

    @Test
    public void aWebClassLinkOpensTheClassItNames() throws Exception {
        MainActivity main = classes();
        assertTrue(tap(main, "English: Cloze Test (web)"));
        Intent link = nextStarted();
        assertEquals(DynamicLinksActivity.class.getName(), link.getComponent().getClassName());
        Robolectric.buildActivity(DynamicLinksActivity.class, link).setup();
        Intent next = nextStarted();
        assertEquals(CoreYoutubePlayer2Activity.class.getName(), next.getComponent().getClassName());
        // The link resolves to the same class id 11 as the lesson opened from the list.
        assertEquals("11", ((com.tornevo.core.model.YoutubeClassModel) next.getSerializableExtra("video")).id);
    }

    @Test
    public void onlyTheChosenQualityIsFetched() throws Exception {
        CoreYoutubePlayer2Activity player = open(classes(), "Polity 1: The Preamble", CoreYoutubePlayer2Activity.class);
        assertTrue(tap(player, "Download 240p"));
        assertTrue(waitFor(() -> texts(player).contains("Ready offline: 11-240p")));
        assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), "offline/11-240p/polity-1/index.m3u8").toPath())).contains("426x240"));
        // The 360p archive never being requested shows that only the chosen quality was fetched.
        assertTrue(!backend.paths().contains("video/files/polity-1-360p.zip"));
    }

    @Test
    public void everyRefusedKeyIsReportedUntilNoneIsLeft() throws Exception {
        // Only this key's quota is set to zero, yet the loop expects every key in the backend's
        // list to read quota "0" by the end.
        backend.data().getAsJsonObject("youtube").getAsJsonObject("quota").addProperty("yt-key-beta", 0);
        MainActivity main = classes();
        assertTrue(waitFor(() -> texts(main).contains("No YouTube key has quota left")));
        for (com.google.gson.JsonElement key : backend.data().getAsJsonArray("youtube_keys")) {
            assertEquals("0", key.getAsJsonObject().get("quota").getAsString());
        }
    }
}

/*
 * Checks a course's group links screen inside MainActivity: reaching it from a course row, the app
 * that each tapped link opens in, and the state shown when a course has no groups. showGroups
 * places a TelegramFragment in the main container, with the course id and folder flag as
 * arguments. link builds a one-field model through Gson, so the fragment's open method can be
 * called directly. Each test starts MainActivity itself, then checks the texts on screen and the
 * requests the backend recorded.
 */
package com.tornevo.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.TelegramModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ui.TelegramFragment;

/** The groups of a course: which app a link opens in, and the no-data state. */
public class TelegramLinksTest extends HomeTestCase {
    /**
     * commitNow rather than commit makes the fragment and its view exist before the caller's next
     * assertion, and the fragment is returned so a test can call into it.
     */
    private TelegramFragment showGroups(MainActivity main, String courseId, boolean folderCourse) {
        TelegramFragment groups = new TelegramFragment();
        Bundle arguments = new Bundle();
        arguments.putString("courseid", courseId);
        arguments.putBoolean("isFolderCourse", folderCourse);
        groups.setArguments(arguments);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, groups).commitNow();
        return groups;
    }

    /**
     * The JSON object holds only a "link" property, so the model carries no other value; the
     * empty-link check below uses this to build a model with a blank link.
     */
    private static TelegramModel link(String link) {
        JsonObject group = new JsonObject();
        group.addProperty("link", link);
        return new com.google.gson.Gson().fromJson(group, TelegramModel.class);
    }

    @Test
    public void aCourseDetailShowsTheCourseGroups() throws Exception {
        MainActivity main = startMain();
        // The trending tab lists course 1.
        assertTrue(showsText(main, COURSE_ROW));
        // Tapping the trending row opens the course detail, and its Telegram entry leads to the
        // group list.
        assertTrue(tap(main, COURSE_ROW));
        assertTrue(showsText(main, "Telegram"));
        assertTrue(tap(main, "Telegram"));

        assertTrue(showsText(main, "SSC CGL Telegram group"));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("SSC CGL WhatsApp group", "https://t.me/ssc_cgl_group")));
        // The list on screen must come with a recorded request for course 1's telegram path.
        assertTrue(backend.paths().contains("courses/1/telegram"));
    }

    @Test
    public void linksOpenInWhatsAppTelegramOrTheBrowser() throws Exception {
        // WhatsApp is installed, Telegram is not.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // An ACTION_VIEW filter with the default category and the https scheme lets the package
        // manager resolve an https link to the WhatsApp activity; no activity is registered for
        // Telegram.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        MainActivity main = startMain();
        // The screen is shown directly rather than tapped through, so the fragment can be kept for
        // the direct call at the end.
        TelegramFragment groups = showGroups(main, "1", false);
        assertTrue(showsText(main, "SSC CGL WhatsApp group"));

        assertTrue(tap(main, "SSC CGL WhatsApp group"));
        // getNextStartedActivity takes the oldest started intent off the queue, so each tap is
        // checked against its own intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", opened.getPackage());
        assertEquals("https://chat.whatsapp.com/ssc_cgl", opened.getDataString());

        assertTrue(tap(main, "SSC CGL Telegram group"));
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://t.me/ssc_cgl_group", opened.getDataString());
        // With Telegram not installed, the intent keeps no package and the system picks the app.
        assertNull(opened.getPackage());

        // The Class notes row is expected to open as a plain VIEW intent with no package.
        assertTrue(tap(main, "Class notes"));
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertNull(opened.getPackage());

        // Called directly with a blank link: the toast appears, and the null check also shows that
        // the earlier taps left no intent in the queue.
        groups.openTelegramLink(link(""));
        assertEquals("Empty link", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aCourseWithoutGroupsShowsNoData() throws Exception {
        MainActivity main = startMain();
        // With the folder flag set to true, course 1, which lists groups in the other tests, shows
        // the no-data state instead.
        showGroups(main, "1", true);

        assertTrue(showsText(main, "No groups for this course yet"));
        // The request for course 1's groups is still made, even though nothing is listed.
        assertTrue(backend.received.stream().anyMatch(r -> r.path.equals("courses/1/telegram")));
    }
}

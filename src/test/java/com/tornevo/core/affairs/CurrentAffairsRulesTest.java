/*
 * Checks the rules the current affairs screen rests on, with each test first starting user "7" at
 * MainActivity through startMain. openWith builds a changed configuration from a deep copy of what
 * the backend serves, installs it with AppConfig.setConfiguration and taps the menu again, so the
 * tabs fragment is built from the new values. The paging test counts requests to
 * current_affairs/bytes in the backend's recorded paths. The offline tests repoint the
 * app.base_url property and clear ApiClient.instance, so the next client is built against the new
 * address.
 */
package com.tornevo.core.affairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.utils.UserSession;

import org.junit.Test;

import java.util.Arrays;

import app.poll.AppConfig;
import app.ui.CurrentAffairsFragment;
import app.ui.CurrentAffairsTabsFragment;
import network.ApiClient;

/** The rules M3 rests on: the tabs the configuration gives, the paging of the bytes, the error states. */
public class CurrentAffairsRulesTest extends AffairsTestCase {
    /** Opens current affairs again with the served configuration changed as given. */
    private CurrentAffairsTabsFragment openWith(MainActivity main, String... sectionValues) throws InterruptedException {
        // The deep copy leaves the backend's own data as served, so each openWith call starts from
        // the original configuration and not from an earlier call's edits.
        JsonObject configuration = backend.data().getAsJsonObject("configuration").deepCopy();
        JsonObject sections = configuration.getAsJsonObject("currentAffairs");
        // Values come as key, value pairs: with ONLY_DAILY, i takes 0, 2, 4 and 6 and sets four
        // keys to "0". An odd count would throw on sectionValues[i + 1].
        for (int i = 0; i < sectionValues.length; i += 2) sections.addProperty(sectionValues[i], sectionValues[i + 1]);
        AppConfig.setConfiguration(new Gson().fromJson(configuration, ConfigurationModel.class));
        // The menu tap is what makes the screen read the configuration just installed.
        tap(main, "Current Affairs");
        return fragment(main, CurrentAffairsTabsFragment.class);
    }

    /**
     * Every section key except daily is set to "0", so one tab should remain.
     */
    private static final String[] ONLY_DAILY = {"BYTES_IN_CURRENT_AFFAIRS", "0", "MONTHLY_IN_CURRENT_AFFAIRS", "0", "QUIZ_IN_CURRENT_AFFAIRS", "0", "PDF_IN_CURRENT_AFFAIRS", "0"};

    @Test
    public void theConfigurationGivesTheTabs() throws Exception {
        MainActivity main = startMain();

        CurrentAffairsTabsFragment one = openWith(main, ONLY_DAILY);
        assertEquals(Arrays.asList("Daily"), one.tabTitles);
        // With a single tab the tab strip is hidden and the title view carries "Current Affairs"
        // instead.
        assertEquals(View.VISIBLE, ((View) one.binding.titleView).getVisibility());
        assertTrue(texts(main).contains("Current Affairs"));
        assertEquals(View.GONE, ((View) one.binding.tabLayout).getVisibility());

        // The copy is two entries longer, and the daily key set to "0" fills those two slots, so
        // every section is off.
        String[] none = Arrays.copyOf(ONLY_DAILY, ONLY_DAILY.length + 2);
        none[ONLY_DAILY.length] = "DAILY_IN_CURRENT_AFFAIRS";
        none[ONLY_DAILY.length + 1] = "0";
        CurrentAffairsTabsFragment empty = openWith(main, none);
        assertTrue(empty.tabTitles.isEmpty());
        assertTrue(texts(main).contains("No current affairs to show yet"));
        // The ad view is hidden in the empty state as well as in the error state below.
        assertEquals(View.GONE, ((View) empty.binding.adView).getVisibility());

        // A position past the tabs there are cannot be kept: the error state instead of the tabs.
        CurrentAffairsTabsFragment broken = openWith(main, "MONTHLY_POSITION", "7");
        assertTrue(texts(main).contains("Current affairs could not be shown"));
        assertEquals(View.GONE, ((View) broken.binding.adView).getVisibility());
    }

    /**
     * Sends a lone ACTION_UP at (0, 0) with no preceding down; the tests use it to make the pager
     * check whether the shown card is the last one.
     */
    private static void touchUp(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Each page request shows up once in the backend's paths, so this is 1 after the first page.
     */
    private long byteCalls() {
        return backend.paths().stream().filter("current_affairs/bytes"::equals).count();
    }

    @Test
    public void bytesLoadPageByPageUntilAnEmptyPage() throws Exception {
        MainActivity main = startMain();
        tapWhenShown(main, "Current Affairs");
        CurrentAffairsFragment bytes = fragment(main, CurrentAffairsFragment.class);
        // The first page holds 3 bytes.
        assertTrue(waitFor(() -> bytes.items.size() == 3));

        // A touch on a card before the last asks for nothing.
        touchUp(bytes.viewPager);
        // A request that is never made can't be waited for, so the test sleeps before checking
        // that the count is still 1.
        Thread.sleep(500);
        assertEquals(1, byteCalls());

        // Trace: at index 2, the last of 3, the list grows to 6; at index 5 it grows to 7; at
        // index 6 an empty page comes back and sets reachedEnd; a touch after that sends nothing,
        // which makes 4 calls and keeps the adapter at 7.
        bytes.viewPager.setCurrentItem(2);
        touchUp(bytes.viewPager);
        assertTrue(waitFor(() -> bytes.items.size() == 6));
        // Appending a page must not move the pager off the card being shown.
        assertEquals(2, bytes.viewPager.getCurrentItem());
        bytes.viewPager.setCurrentItem(5);
        touchUp(bytes.viewPager);
        assertTrue(waitFor(() -> bytes.items.size() == 7));
        bytes.viewPager.setCurrentItem(6);
        touchUp(bytes.viewPager);
        assertTrue(waitFor(() -> bytes.reachedEnd));
        touchUp(bytes.viewPager);
        Thread.sleep(500);
        assertEquals(4, byteCalls());
        assertEquals(7, bytes.viewPager.getAdapter().getCount());
    }

    /** Points the app at a port where nothing answers. */
    private static void goOffline() {
        // Nothing answers on port 1 of the loopback address, so every request fails to connect.
        System.setProperty("app.base_url", "http://127.0.0.1:1/");
        // Clearing the cached client makes the next request build one from the new base URL.
        ApiClient.instance = null;
    }

    @Test
    public void aFailedBytesPageOffersAReload() throws Exception {
        MainActivity main = startMain();
        tapWhenShown(main, "Current Affairs");
        CurrentAffairsFragment bytes = fragment(main, CurrentAffairsFragment.class);
        assertTrue(waitFor(() -> bytes.items.size() == 3));

        goOffline();
        bytes.viewPager.setCurrentItem(2);
        touchUp(bytes.viewPager);
        assertTrue(shows(main, "Could not load the bytes. Tap to try again."));
        // On a failed page the progress layout is hidden and the reload text shown.
        assertEquals(View.GONE, bytes.progressLayout.getVisibility());

        // The backend's address is put back, and the cache cleared again, before tapping the
        // reload text.
        System.setProperty("app.base_url", backend.url());
        ApiClient.instance = null;
        tapWhenShown(main, "Could not load the bytes. Tap to try again.");
        assertTrue(waitFor(() -> bytes.items.size() == 6));
        assertEquals(View.GONE, bytes.reloadLayout.getVisibility());
    }

    @Test
    public void offlineEachListShowsItsErrorState() throws Exception {
        MainActivity main = startMain();
        // Going offline before the screen opens makes the first load of every list fail.
        goOffline();
        tapWhenShown(main, "Current Affairs");
        assertTrue(shows(main, "Could not reach the server. Pull down to try again."));
        assertTrue(shows(main, "Could not load the bytes. Tap to try again."));
        assertTrue(shows(main, "No quizzes yet"));
        // A daily item the backend holds must not appear while offline.
        assertFalse(texts(main).contains("Repo rate kept at 6.5%"));
    }

    @Test
    public void anEndedSessionLogsOutFromTheLists() throws Exception {
        MainActivity main = startMain();
        // The stored token becomes "stale" and the client cache is cleared, so the lists' requests
        // carry it; the test passes once UserSession's token has been emptied.
        preferences().edit().putString("TOKEN", "stale").commit();
        ApiClient.instance = null;
        tapWhenShown(main, "Current Affairs");
        assertTrue(waitFor(() -> UserSession.getInstance().getToken().isEmpty()));
    }
}

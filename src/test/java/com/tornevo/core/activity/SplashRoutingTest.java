/*
 * Tests where the splash screen sends the user after its start-up calls to the backend. New users
 * go to the opening screen, logged-in users to the main screen, notification taps to the screen of
 * their item type, and users outside the configured categories to category choice. It also checks
 * what the splash stores on the way: the Firebase uid, notifications, the splash image URL, and
 * the clearing of a stale session.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.AppTestCase;

import org.junit.Test;

public class SplashRoutingTest extends AppTestCase {
    /**
     * Builds a launcher intent as a notification tap would, with item id 12 and the given type.
     * Extras come as key and value pairs, so ("title", "Hi {name}") adds one extra, and an odd
     * count throws ArrayIndexOutOfBoundsException.
     */
    private Intent notification(String itemType, String... extras) {
        Intent intent = launcherIntent().putExtra("itemid", "12").putExtra("itemtype", itemType);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    private JsonObject basicConfig() {
        return backend.data().getAsJsonObject("configuration").getAsJsonObject("basic");
    }

    @Test
    public void newUserGoesToOpeningAfterTheStartUpCalls() throws Exception {
        SplashActivity splash = launch(launcherIntent()).get();

        Intent next = nextStarted();
        assertEquals(OpeningActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(preferences().getString("USER_START_SESSION", null));
        assertTrue(backend.paths().containsAll(java.util.Arrays.asList(
                "version", "configuration", "language", "tiles", "developer_options")));
        assertEquals("0", backend.developerOptions.get("-2"));
        assertNotNull(preferences().getString("TILES_JSON", null));
    }

    @Test
    public void loggedInUserGoesToMain() throws Exception {
        login("7");
        launch(launcherIntent());

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firebaseSignInStoresTheUid() throws Exception {
        login("7");
        launch(launcherIntent());

        assertTrue(waitFor(() -> "firebase-7".equals(preferences().getString("FIREBASE_TOKEN", null))));
        assertTrue(backend.paths().contains("firebase_token"));
    }

    @Test
    public void notificationOpensTheScreenOfItsItemType() throws Exception {
        login("7");
        launch(notification("2", "title", "Hi {name}"));
        Intent next = nextStarted();
        assertEquals(SliderTestSeriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("id"));
        assertTrue(next.getBooleanExtra("is_notification", false));
        // The stored notification has {name} replaced by the logged-in seed user's name.
        assertTrue(preferences().getString("NOTIFICATIONS", "").contains("Hi Asha"));

        launch(notification("4", "url", "https://zoom.us/j/1"));
        next = nextStarted();
        // The meeting link is handed to another app through ACTION_VIEW, while the other URL below
        // opens in WebViewActivity.
        assertEquals(Intent.ACTION_VIEW, next.getAction());

        launch(notification("4", "url", "https://example.org/page"));
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());

        // An unknown item type, and an intent with an empty notification_title and no itemtype,
        // both fall back to the main screen.
        launch(notification("99"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        launch(launcherIntent().putExtra("itemid", "12").putExtra("notification_title", ""));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void topicNotificationIsKeptOnlyForASubscribedSlug() throws Exception {
        login("7");
        preferences().edit().putString("FIREBASE_SLUGS", "[\"ssc\"]").commit();
        // Only "ssc" is subscribed, so the notification whose topic_url ends in "ssc" is stored
        // and the one ending in "banking" is not.
        launch(notification("0", "title", "Kept", "topic_url", "topics/app/ssc"));
        // Waiting for each routed activity lets one launch finish before the next begins.
        nextStarted();
        launch(notification("0", "title", "Dropped", "topic_url", "topics/app/banking"));
        nextStarted();

        String stored = preferences().getString("NOTIFICATIONS", "");
        assertTrue(stored.contains("Kept"));
        assertFalse(stored.contains("Dropped"));
    }

    @Test
    public void categoryCheckSendsAUserOutsideTheListToChooseOne() throws Exception {
        // With CATEGORY_CHECK on, user 7 stays on the main screen and user 8 is sent to choose.
        // Once the backend's category list is emptied, even user 7 is sent to choose.
        basicConfig().addProperty("CATEGORY_CHECK", "1");
        login("7");
        launch(launcherIntent());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("8");
        launch(launcherIntent());
        assertEquals(PreferenceCategoryActivity.class.getName(), nextStarted().getComponent().getClassName());

        backend.data().add("categories", new JsonArray());
        login("7");
        launch(launcherIntent());
        assertEquals(PreferenceCategoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashImageOfTheConfigurationIsRemembered() throws Exception {
        String image = backend.url() + "splash.png";
        backend.data().getAsJsonObject("configuration").addProperty("splashImage", image);
        // The first launch runs to its routed activity before the second launch, after which the
        // stored URL is read.
        launch(launcherIntent());
        nextStarted();

        launch(launcherIntent());
        assertEquals(image, preferences().getString("SPLASH_IMAGE_URL", null));
    }

    @Test
    public void storedNameUserLogsOutAndPaidStatusIsCleared() throws Exception {
        login("7");
        // A stored NAME of "User" with a session leads to logout: USER_ID returns to the default
        // -2, and both paid-status flags are removed.
        preferences().edit().putString("NAME", "User").putBoolean("PAID_STATUS_TestSeries", true)
                .putBoolean("PAID_STATUS_Course", true).commit();
        launch(launcherIntent());

        assertEquals(OpeningActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("-2", preferences().getString("USER_ID", "-2"));
        assertFalse(preferences().contains("PAID_STATUS_TestSeries"));
        assertFalse(preferences().contains("PAID_STATUS_Course"));
    }
}

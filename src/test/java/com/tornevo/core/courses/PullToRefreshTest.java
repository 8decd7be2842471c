/*
 * Pulls to refresh on each list screen reached from the Courses screen, and checks that data added
 * to the backend after the first load then shows. For each screen, pullShows waits for the first
 * load to finish. It puts a new item first in that screen's backend data, pulls, and expects the
 * item's text. Each item goes first so that it lands within the first rows. pullShows presses back
 * at the end, so the next screen is tapped from the Courses screen again.
 */
package com.tornevo.core.courses;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import app.ui.RemoteListFragment;

/** H6: a pull on the list screens that ActionHandler names loads what the backend has now. */
public class PullToRefreshTest extends CoursesTestCase {
    private static JsonObject item(String id, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        return item;
    }

    private void pullShows(MainActivity main, String screen, JsonArray data, JsonObject added, String shown) throws Exception {
        tapThrough(main, screen);
        // Waiting for the spinner to stop and for some rows ensures the first load is done, so the
        // pull below starts a second load.
        assertTrue(shows(() -> find(main, RemoteListFragment.class) != null && !find(main, RemoteListFragment.class).swipeRefresh.isRefreshing()
                && find(main, RemoteListFragment.class).rows.size() > 0));
        prepend(data, added);
        pull(find(main, RemoteListFragment.class));
        // The screen name is the failure message, so a failed check names the list that did not
        // reload.
        assertTrue(screen, showsText(main, shown));
        main.getOnBackPressedDispatcher().onBackPressed();
    }

    @Test
    public void eachListLoadsAgainOnAPull() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses");

        JsonObject live = item("l9", "Algebra, live now");
        live.addProperty("course", "3");
        live.addProperty("type", "maths");
        live.addProperty("status", "live");
        pullShows(main, "Live classes", backend.data().getAsJsonArray("live_classes"), live, "Algebra, live now");

        JsonObject post = item("p9", "Admit cards are out");
        post.addProperty("category", "5");
        post.addProperty("type", "post");
        pullShows(main, "Feed", backend.data().getAsJsonArray("feed"), post, "Admit cards are out");

        // A copy of the second seeded course, whose row ends in "· Free", given a new id and name.
        JsonObject free = backend.data().getAsJsonArray("courses").get(1).getAsJsonObject().deepCopy();
        free.addProperty("id", "15");
        free.addProperty("courseName", "Free Polity Course");
        pullShows(main, "Free courses", backend.data().getAsJsonArray("courses"), free, "Free Polity Course · Free");

        // The quizzes sit under "lists" rather than at the top level of the backend data.
        pullShows(main, "Quizzes", backend.data().getAsJsonObject("lists").getAsJsonArray("quizzes"), item("q9", "Daily quiz: History"), "Daily quiz: History");

        JsonObject series = backend.data().getAsJsonArray("test_series").get(0).getAsJsonObject().deepCopy();
        series.addProperty("id", "9");
        series.addProperty("title", "Railway NTPC Mocks");
        pullShows(main, "All test series", backend.data().getAsJsonArray("test_series"), series, "Railway NTPC Mocks");
    }
}

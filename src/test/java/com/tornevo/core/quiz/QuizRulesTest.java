/*
 * Checks the quiz rules against the backend through QuizFragment's adapter and direct API
 * services. The title list pages in tens as it is scrolled. Each title's attempted flag follows
 * only the logged-in user's own submissions. A submit scores +2 for each right answer and -0.5 for
 * each wrong one.
 */
package com.tornevo.core.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.QuizTitleModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.ui.QuizFragment;
import network.ApiClient;
import network.ApiService;

/** The rules of the quizzes: paging of the titles, attempted or new per user, scoring. */
public class QuizRulesTest extends QuizTestCase {
    @Test
    public void quizTitlesLoadTheNextPageAtTheEndOfTheList() throws Exception {
        // Twelve extra titles in list 31 make fifteen titles in all, enough for a second, partial
        // page after the first ten.
        for (int i = 1; i <= 12; i++) {
            JsonObject title = new JsonObject();
            title.addProperty("id", String.valueOf(500 + i));
            title.addProperty("list", "31");
            title.addProperty("title", "Practice Quiz " + i);
            backend.data().getAsJsonArray("quiz_titles").add(title);
        }
        MainActivity main = startMain();
        tapWhenShown(main, "Current Affairs", "Quiz");
        QuizFragment quiz = fragment(main.getSupportFragmentManager(), QuizFragment.class);
        List items = (ArrayList) quiz.adapter.items;
        // The first page holds ten rows, and waiting for it keeps the scroll from starting before
        // any rows exist.
        assertTrue(waitFor(() -> items.size() == 10));
        RecyclerView list = quiz.binding.list;
        for (int page = 0; page < 2; page++) {
            list.scrollBy(0, 100000);
            // The 15 titles come in a page of 10 and one of 5; the last, empty page adds nothing.
            assertTrue(waitFor(() -> !quiz.isLoading && items.size() == 15));
        }
        // Exactly three title requests are made: ten titles, then five, then an empty page, after
        // which further scrolling asks for nothing.
        assertEquals(3, backend.paths().stream().filter("quizzes/titles"::equals).count());
        assertEquals("Practice Quiz 12", ((QuizTitleModel) items.get(14)).getTitle());
        assertEquals(View.GONE, ((View) quiz.binding.emptyState.rootLayout).getVisibility());
    }

    @Test
    public void aQuizIsAttemptedOnlyForTheUsersWhoSubmittedIt() throws Exception {
        login("8");
        ApiService api = ApiClient.getInstance().createService();
        // Each digit is one title's attempted flag, in the order the API returns them; user 8
        // starts with the first two attempted.
        assertEquals("1 1 0", attempted(api));
        api.submitQuizResponse("103", "{\"answers\":{}}").execute();
        assertEquals("1 1 1", attempted(api));
        // Cleared before switching users, so the service below is not built from the client made
        // while user 8 was logged in.
        ApiClient.instance = null;
        login("7");
        assertEquals("0 1 0", attempted(ApiClient.getInstance().createService()));
    }

    private static String attempted(ApiService api) throws Exception {
        StringBuilder flags = new StringBuilder();
        // Reads page 0 of the "current affairs" titles and puts a space before each flag, so trim
        // leaves them space-separated.
        for (QuizTitleModel title : api.getQuizTitles("current affairs", 0).execute().body()) flags.append(' ').append(title.getAttempted());
        return flags.toString().trim();
    }

    @Test
    public void anAttemptGainsMarksForRightAnswersAndLosesNegativeMarksForWrongOnes() throws Exception {
        login("7");
        ApiService api = ApiClient.getInstance().createService();
        // Question 1 right (+2), 2 wrong (-0.5), 3 left blank, 4 not sent.
        JsonObject attempt = api.submitQuizResponse("101", "{\"answers\":{\"1\":\"6.5%\",\"2\":\"20 km\",\"3\":\"\"},\"time\":42}").execute().body();
        assertEquals("1 1 2 1.5 42", attempt.get("correct") + " " + attempt.get("incorrect") + " " + attempt.get("unattempted") + " " + attempt.get("score") + " " + attempt.get("time"));
        // The returned attempt must equal the last element of the backend's attempts array, so the
        // scored result is also stored.
        assertEquals(attempt, backend.data().getAsJsonArray("attempts").get(backend.data().getAsJsonArray("attempts").size() - 1));
        // All wrong goes below zero.
        attempt = api.submitQuizResponse("101", "{\"answers\":{\"1\":\"7%\",\"2\":\"18 km\",\"3\":\"6.8%\",\"4\":\"101st\"}}").execute().body();
        // Four wrong answers at -0.5 each give 4 × -0.5 = -2.0, so a score can go negative.
        assertEquals(-2.0, attempt.get("score").getAsDouble(), 0);
        // An unknown quiz is not scored.
        assertFalse(api.submitQuizResponse("999", "{\"answers\":{}}").execute().isSuccessful());
    }
}

/*
 * Drives the quiz screens as seed user 7 by tapping, and checks each outcome through the intent
 * the app started next and through the backend's recorded paths and data. An attempted quiz opens
 * its result and a new one loads its questions. A submission is stored and scored, and the result
 * and subjective-test screens start the PDF viewer, Telegram, a share chooser and the video
 * player.
 */
package com.tornevo.core.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;

import org.junit.Test;

/** T4, T5, T7, T8: the quiz list, taking a quiz, the result actions and a subjective test. */
public class QuizJobsTest extends QuizTestCase {
    @Test
    public void quizListOpensANewQuizAndTheResultOfAnAttemptedOne() throws Exception {
        MainActivity main = startMain();
        // Seed user 7 has attempted the quiz of 11 December only.
        tapWhenShown(main, "Current Affairs", "Quiz", "Daily Quiz 11 December");
        // A quiz the user already attempted goes straight to TestResultActivity and passes its
        // quiz id, here 102 for 11 December, as the "id" extra.
        Intent result = nextStarted();
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("102", result.getStringExtra("id"));

        tapWhenShown(main, "Daily Quiz 12 December");
        assertTrue(shows(main, "At what level was the repo rate kept?"));
        assertTrue(backend.paths().contains("quizzes/101/questions"));
    }

    @Test
    public void submittedQuizIsScoredByTheBackendAndItsResultOpens() throws Exception {
        MainActivity main = startMain();
        tapWhenShown(main, "Current Affairs", "Quiz", "Daily Quiz 12 December", "6.5%", "20 km", "107th", "Submit");
        Intent result = nextStarted();
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("101", result.getStringExtra("id"));

        JsonArray attempts = backend.data().getAsJsonArray("attempts");
        // The newest attempt is the last element of the attempts array, which is the one this
        // submit appended.
        JsonObject attempt = attempts.get(attempts.size() - 1).getAsJsonObject();
        assertEquals("7", attempt.get("user").getAsString());
        // Answers are keyed by question number as a string, and "2" holds the text of the chosen
        // option.
        assertEquals("20 km", attempt.getAsJsonObject("answers").get("2").getAsString());
        // The three answer taps cover three of the four questions: two right at +2 each and one
        // wrong at -0.5 gives 2 + 2 - 0.5 = 3.5, with one left unattempted.
        assertEquals("2 1 1 3.5", attempt.get("correct") + " " + attempt.get("incorrect") + " " + attempt.get("unattempted") + " " + attempt.get("score"));
        // Back on the quiz list, the quiz now opens its result.
        tapWhenShown(main, "Quiz", "Daily Quiz 12 December");
        assertEquals("101", nextStarted().getStringExtra("id"));
    }

    @Test
    public void resultOffersTheSolutionsTelegramAndSharingTheScore() throws Exception {
        login("7");
        TestResultActivity screen = start(new Intent(app, TestResultActivity.class).putExtra("id", "102"));
        tapWhenShown(screen, "Solutions PDF");
        Intent pdf = nextStarted();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("files/previous-paper.pdf", pdf.getStringExtra("url"));
        assertEquals("1", pdf.getStringExtra("save_flag"));

        tapWhenShown(screen, "Join on Telegram");
        assertEquals("https://t.me/dailyquizgroup", nextStarted().getDataString());

        tapWhenShown(screen, "Share score");
        // The share goes through a chooser, so the text sits in the intent wrapped under
        // EXTRA_INTENT rather than in the started intent itself.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("I scored 2.0/2.0 in the quiz \"Daily Quiz 11 December\""));
    }

    @Test
    public void subjectiveTestShowsItsTopScorersAndPlaysItsSolutionVideo() throws Exception {
        MainActivity main = startMain();
        tapWhenShown(main, "Subjective tests", "Essay Writing Test 1", "Top scorers");
        // start builds whatever activity class the started intent names, so the scorers screen
        // runs with the app's own intent and extras.
        Activity scorers = start(nextStarted());
        assertTrue(shows(scorers, "1. Meera · 45"));
        assertTrue(shows(scorers, "4. Karan · 31"));

        tapWhenShown(main, "Solution video");
        Intent video = nextStarted();
        assertEquals(CustomExoPlayerActivity.class.getName(), video.getComponent().getClassName());
        CustomExoPlayerBundle model = (CustomExoPlayerBundle) video.getSerializableExtra("model");
        // The video URL is the backend's base URL joined to the file path, and the title is the
        // test's name.
        assertEquals(backend.url() + "videos/essay-solution.mp4 Essay Writing Test 1", model.url + " " + model.title);
    }
}

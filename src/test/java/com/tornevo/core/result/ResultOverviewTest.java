/*
 * Opens the result screen of quiz 101 for seed user 7 after a direct submit. It then reads the
 * OverviewFragment's bound views and checks the score, counts, rank, percentile, rank prediction,
 * time pie chart and comparison bars against numbers worked out from the answers and the seeded
 * attempts. openResult submits first, taps down to the quiz, builds TestResultActivity from the
 * started intent and waits until the analysis shows.
 */
package com.tornevo.core.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.AppTestCase;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import app.ui.OverviewFragment;
import app.ui.binding.FragmentBinding;
import network.ApiClient;

/**
 * T6: user 7 answers quiz 101 (2 right, 1 wrong, 1 left), opens its result from the current-affairs
 * quiz list, and the overview shows what the stand-in computed from that attempt and the seeded ones.
 */
public class ResultOverviewTest extends AppTestCase {
    private OverviewFragment openResult(String answers) throws Exception {
        login("7");
        launch(launcherIntent());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        // Sent as the quiz player sends a submit; the stand-in scores it.
        ApiClient.getInstance().createService().submitQuizResponse("101", "{\"answers\":" + answers + ",\"time\":120}").execute();
        tapWhenShown(main, "Current Affairs");
        tapWhenShown(main, "Quiz");
        tapWhenShown(main, "Daily Quiz 12 December");
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, nextStarted()).setup().get();
        // A one-element array, because the lambda may capture only an effectively final local but
        // must still hand the found fragment out.
        OverviewFragment[] overview = new OverviewFragment[1];
        assertTrue(waitFor(() -> (overview[0] = find(result)) != null
                && overview[0].binding.analysisLayout.root.getVisibility() == View.VISIBLE
                && overview[0].binding.percentileText.length() > 0));
        return overview[0];
    }

    /**
     * Only the activity's top-level fragments are searched, and only a fragment whose view exists
     * counts.
     */
    private static OverviewFragment find(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OverviewFragment && fragment.getView() != null) return (OverviewFragment) fragment;
        }
        return null;
    }

    private static void tapWhenShown(Activity activity, String text) throws InterruptedException {
        if (!waitFor(() -> tap(activity, text))) throw new AssertionError("Nothing shows " + text + " in " + texts(activity));
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void resultShowsTheScoresAndRankComputedFromTheAnswers() throws Exception {
        FragmentBinding screen = openResult("{\"1\":\"6.5%\",\"2\":\"20 km\",\"3\":\"7.2%\"}").binding;
        // 2 + 2 - 0.5 of 8 marks; the seeded scores 8, 5.5, 1.5 and 1.5 put 3.5 third of five, above two.
        assertEquals("3.5/8.0", text(screen.scoreText));
        assertEquals(Arrays.asList("2", "1", "1"), Arrays.asList(text(screen.correctCountText), text(screen.incorrectCountText), text(screen.unattemptedCountText)));
        // Accuracy counts answered questions only: 2 right of 3 answered is 66.67%.
        assertEquals("66.67%", text(screen.percentText));
        assertEquals("3 / 5", text(screen.rankText));
        // Sorted, the five scores run 8, 5.5, 3.5, 1.5, 1.5, so 3.5 is third and beats two of the
        // five: 2 / 5 = 40.0.
        assertEquals("40.0", text(screen.percentileText));
        assertTrue(waitFor(() -> screen.topScorerRv.getAdapter() != null && screen.topScorerRv.getAdapter().getItemCount() == 3));
        assertTrue(backend.paths().containsAll(Arrays.asList("results/101", "results/101/rank", "results/101/analysis", "results/101/top_scorers")));
    }

    @Test
    public void rankIsPredictedFromTheTableForTheChosenMarks() throws Exception {
        OverviewFragment overview = openResult("{\"1\":\"6.5%\",\"2\":\"20 km\",\"3\":\"7.2%\"}");
        FragmentBinding.AnalysisLayoutBinding analysis = overview.binding.analysisLayout;
        // The table runs from 0 to 8 marks in steps of 1; the ruler starts at 50, above it.
        assertEquals("Rank  0", text(analysis.rankValueText));
        // Each pair is marks followed by the rank the picker should show; 9 lies past the top of
        // the table and shows rank 0.
        int[][] marksToRank = {{4, 3}, {3, 4}, {0, 6}, {8, 1}, {9, 0}};
        for (int[] pair : marksToRank) {
            analysis.rankPicker.selectValue(pair[0]);
            assertEquals("marks " + pair[0], "Rank  " + pair[1], text(analysis.rankValueText));
        }
    }

    @Test
    public void timeSpentOnlyOnWrongAndSkippedQuestionsIsCharted() throws Exception {
        // One wrong and three skipped of the 120 seconds: 30 and 90 seconds, none on a correct answer.
        FragmentBinding screen = openResult("{\"2\":\"20 km\"}").binding;
        java.util.List<Float> shares = new java.util.ArrayList<>();
        for (com.github.mikephil.charting.data.PieEntry entry : screen.timePieChart.getData().getDataSet().getEntries()) shares.add(entry.getValue());
        // 120 s over four questions is 30 s each, so the entries are correct 0, wrong 30/120 = 25
        // and skipped 90/120 = 75 percent.
        assertEquals(Arrays.asList(0f, 25f, 75f), shares);
        assertEquals(View.VISIBLE, screen.otherTimeLayout.getVisibility());
        assertEquals(Arrays.asList("Skipped", "Correct", "Wrong"), Arrays.asList(text(screen.primaryTimeLabel), text(screen.secondaryTimeLabel), text(screen.tertiaryTimeLabel)));
    }

    @Test
    public void comparesTheScoreWithAverageTopperAndCutoff() throws Exception {
        FragmentBinding screen = openResult("{\"1\":\"6.5%\",\"2\":\"20 km\",\"3\":\"7.2%\"}").binding;
        FragmentBinding.AnalysisLayoutBinding analysis = screen.analysisLayout;
        assertEquals("2/4", text(analysis.correctCountText));
        // The average of the five scores is (8 + 5.5 + 3.5 + 1.5 + 1.5) / 5 = 4.0.
        assertEquals("4.0/8.0", text(analysis.averageScoreText));
        assertEquals("73.33%", text(analysis.averageAccuracyText));
        // An average of 2.2 of 4 correct means the five attempts got 11 right answers between
        // them.
        assertEquals("2.2/4", text(analysis.averageCorrectText));
        assertEquals("8.0/8.0", text(analysis.topperScoreText));
        assertEquals("100.0%", text(analysis.topperAccuracyText));
        // 3.5 of 8 marks is 43.75 percent, while the topper's 8 of 8 fills the bar.
        assertEquals(43.75f, analysis.scoreBar.getProgress(), 0.01f);
        assertEquals(100f, analysis.topperScoreBar.getProgress(), 0.01f);
        // Quiz 101's cutoff is 3 and its Telegram score 4: 3.5 qualifies but does not open the group.
        assertEquals(View.VISIBLE, screen.cutoffText.getVisibility());
        assertEquals(View.GONE, screen.telegramLayout.getVisibility());
    }
}

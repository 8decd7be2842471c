/*
 * Holds the views of a test result's overview. inflate inflates fragment_overview, and the private
 * constructor looks up the overview card's views by id under the root. It then wraps the
 * analysisLayout view in an AnalysisLayoutBinding, which looks up the analysis block's views under
 * that view only. Screens read score, counts, times, charts, solution buttons, question tabs and
 * top scorers through the outer fields, and the average and topper comparison through
 * analysisLayout. Every field is final and set once, when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.jjoe64.graphview.GraphView;
import com.kevalpatel2106.rulerpicker.RulerValuePicker;
import com.tornevo.core.R;

import views.LabelProgressBar;

/** The views of a test result's overview (layout fragment_overview), with its analysis block. */
public final class FragmentBinding {
    /**
     * The inflated view, or the parent when inflate was asked to attach.
     */
    public final View root;
    /**
     * Kept as plain View: nothing here needs a narrower type for them, so any view class in the
     * layout fits.
     */
    public final View overviewLayout, telegramLayout, actionsLayout, extraButtonIcon, extraButtonText, sectionTitle,
            timeCard, secondaryTimeCard, tertiaryTimeCard, otherTimeLayout, timeChartCard, solutionVideoButton,
            solutionPdfButton, detailsLayout, viewMore, attemptIcon, questionTabsLayout, emptyListLayout,
            fragmentContainer, topScorersCard, topScorersViewAll;
    /**
     * Typed fields: findViewById's generic return is cast on assignment, so a layout view of
     * another class under that id throws ClassCastException in the constructor.
     */
    public final TextView scoreText, correctCountText, incorrectCountText, unattemptedCountText, percentText,
            totalTimeText, correctTimeText, incorrectTimeText, unattemptedTimeText, cutoffText, secondaryTimeLabel,
            tertiaryTimeLabel, primaryTimeLabel, correctTabText, incorrectTabText, unattemptTabText, rankText,
            percentileText;
    /**
     * The section breakdown list and the top scorers list.
     */
    public final RecyclerView sectionRv, topScorerRv;
    /**
     * MPAndroidChart pie charts, one for marks and one for time.
     */
    public final PieChart marksPieChart, timePieChart;
    public final ImageView solutionImage;
    /**
     * One card for each of the correct, incorrect and unattempted question tabs, beside
     * correctTabText, incorrectTabText and unattemptTabText.
     */
    public final CardView correctCard, incorrectCard, unattemptCard;
    /**
     * Views of the analysis block, looked up under its own root rather than this one.
     */
    public final AnalysisLayoutBinding analysisLayout;

    /**
     * Private, so only inflate builds a FragmentBinding.
     */
    private FragmentBinding(View root) {
        this.root = root;
        // The analysis block repeats some ids; the overview card comes first, so these find its own.
        overviewLayout = root.findViewById(R.id.overviewLayout);
        // Lookup order has no effect: each findViewById searches the tree from root and returns
        // its first match.
        scoreText = root.findViewById(R.id.scoreText);
        correctCountText = root.findViewById(R.id.correctCountText);
        incorrectCountText = root.findViewById(R.id.incorrectCountText);
        unattemptedCountText = root.findViewById(R.id.unattemptedCountText);
        percentText = root.findViewById(R.id.percentText);
        totalTimeText = root.findViewById(R.id.totalTimeText);
        correctTimeText = root.findViewById(R.id.correctTimeText);
        incorrectTimeText = root.findViewById(R.id.incorrectTimeText);
        unattemptedTimeText = root.findViewById(R.id.unattemptedTimeText);
        telegramLayout = root.findViewById(R.id.telegramLayout);
        actionsLayout = root.findViewById(R.id.actionsLayout);
        cutoffText = root.findViewById(R.id.cutoffText);
        extraButtonIcon = root.findViewById(R.id.extraButtonIcon);
        extraButtonText = root.findViewById(R.id.extraButtonText);
        sectionTitle = root.findViewById(R.id.sectionTitle);
        sectionRv = root.findViewById(R.id.sectionRv);
        marksPieChart = root.findViewById(R.id.marksPieChart);
        timeCard = root.findViewById(R.id.timeCard);
        secondaryTimeCard = root.findViewById(R.id.secondaryTimeCard);
        tertiaryTimeCard = root.findViewById(R.id.tertiaryTimeCard);
        secondaryTimeLabel = root.findViewById(R.id.secondaryTimeLabel);
        tertiaryTimeLabel = root.findViewById(R.id.tertiaryTimeLabel);
        primaryTimeLabel = root.findViewById(R.id.primaryTimeLabel);
        otherTimeLayout = root.findViewById(R.id.otherTimeLayout);
        timeChartCard = root.findViewById(R.id.timeChartCard);
        timePieChart = root.findViewById(R.id.timePieChart);
        solutionVideoButton = root.findViewById(R.id.solutionVideoButton);
        solutionPdfButton = root.findViewById(R.id.solutionPdfButton);
        solutionImage = root.findViewById(R.id.solutionImage);
        detailsLayout = root.findViewById(R.id.detailsLayout);
        viewMore = root.findViewById(R.id.viewMore);
        attemptIcon = root.findViewById(R.id.attemptIcon);
        questionTabsLayout = root.findViewById(R.id.questionTabsLayout);
        correctCard = root.findViewById(R.id.correctCard);
        incorrectCard = root.findViewById(R.id.incorrectCard);
        unattemptCard = root.findViewById(R.id.unattemptCard);
        correctTabText = root.findViewById(R.id.correctTabText);
        incorrectTabText = root.findViewById(R.id.incorrectTabText);
        unattemptTabText = root.findViewById(R.id.unattemptTabText);
        // Missing ids give null fields rather than failing here.
        emptyListLayout = root.findViewById(R.id.emptyListLayout);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
        topScorersCard = root.findViewById(R.id.topScorersCard);
        topScorerRv = root.findViewById(R.id.topScorerRv);
        topScorersViewAll = root.findViewById(R.id.topScorersViewAll);
        rankText = root.findViewById(R.id.rankText);
        percentileText = root.findViewById(R.id.percentileText);
        // The layout must hold a view with the id analysisLayout; if that lookup returns null, the
        // nested constructor's first findViewById throws NullPointerException.
        analysisLayout = new AnalysisLayoutBinding(root.findViewById(R.id.analysisLayout));
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters for the inflated root even when attachToParent is
        // false.
        return new FragmentBinding(inflater.inflate(R.layout.fragment_overview, parent, attachToParent));
    }

    /** The analysis block: marks distribution, rank predictor, and the user beside the average and the topper. */
    public static final class AnalysisLayoutBinding {
        /**
         * The analysisLayout view from the outer layout; every lookup below searches only beneath
         * it.
         */
        public final View root;
        /**
         * A GraphView chart for the marks distribution; its card and title stay plain View.
         */
        public final GraphView marksGraph;
        public final View marksGraphCard, marksGraphTitle, rankCard, rankTitle;
        public final RulerValuePicker rankPicker;
        /**
         * scoreText, percentText, correctCountText and incorrectCountText share ids with outer
         * fields, but since they are searched under this root they are the analysis block's own
         * copies.
         */
        public final TextView rankValueText, scoreText, percentText, correctCountText, incorrectCountText, timeText,
                averageScoreText, averageAccuracyText, averageCorrectText, averageWrongText, averageTimeText,
                topperScoreText, topperAccuracyText, topperCorrectText, topperWrongText, topperTimeText;
        /**
         * Three groups of five bars, for the user, the average and the topper, each covering
         * score, accuracy, correct answers, incorrect or wrong answers, and time.
         */
        public final LabelProgressBar scoreBar, accuracyBar, correctBar, incorrectBar, timeBar, averageScoreBar,
                averageAccuracyBar, averageCorrectBar, averageWrongBar, averageTimeBar, topperScoreBar,
                topperAccuracyBar, topperCorrectBar, topperWrongBar, topperTimeBar;

        /**
         * Package-private, so it is built by FragmentBinding or another class of app.ui.binding;
         * root must not be null.
         */
        AnalysisLayoutBinding(View root) {
            this.root = root;
            marksGraph = root.findViewById(R.id.marksGraph);
            marksGraphCard = root.findViewById(R.id.marksGraphCard);
            marksGraphTitle = root.findViewById(R.id.marksGraphTitle);
            rankCard = root.findViewById(R.id.rankCard);
            rankTitle = root.findViewById(R.id.rankTitle);
            rankPicker = root.findViewById(R.id.rankPicker);
            rankValueText = root.findViewById(R.id.rankValueText);
            scoreText = root.findViewById(R.id.scoreText);
            percentText = root.findViewById(R.id.percentText);
            correctCountText = root.findViewById(R.id.correctCountText);
            incorrectCountText = root.findViewById(R.id.incorrectCountText);
            timeText = root.findViewById(R.id.timeText);
            averageScoreText = root.findViewById(R.id.averageScoreText);
            averageAccuracyText = root.findViewById(R.id.averageAccuracyText);
            averageCorrectText = root.findViewById(R.id.averageCorrectText);
            averageWrongText = root.findViewById(R.id.averageWrongText);
            averageTimeText = root.findViewById(R.id.averageTimeText);
            topperScoreText = root.findViewById(R.id.topperScoreText);
            topperAccuracyText = root.findViewById(R.id.topperAccuracyText);
            topperCorrectText = root.findViewById(R.id.topperCorrectText);
            topperWrongText = root.findViewById(R.id.topperWrongText);
            topperTimeText = root.findViewById(R.id.topperTimeText);
            scoreBar = root.findViewById(R.id.scoreBar);
            accuracyBar = root.findViewById(R.id.accuracyBar);
            correctBar = root.findViewById(R.id.correctBar);
            incorrectBar = root.findViewById(R.id.incorrectBar);
            timeBar = root.findViewById(R.id.timeBar);
            averageScoreBar = root.findViewById(R.id.averageScoreBar);
            averageAccuracyBar = root.findViewById(R.id.averageAccuracyBar);
            averageCorrectBar = root.findViewById(R.id.averageCorrectBar);
            averageWrongBar = root.findViewById(R.id.averageWrongBar);
            averageTimeBar = root.findViewById(R.id.averageTimeBar);
            topperScoreBar = root.findViewById(R.id.topperScoreBar);
            topperAccuracyBar = root.findViewById(R.id.topperAccuracyBar);
            topperCorrectBar = root.findViewById(R.id.topperCorrectBar);
            topperWrongBar = root.findViewById(R.id.topperWrongBar);
            topperTimeBar = root.findViewById(R.id.topperTimeBar);
        }
    }
}

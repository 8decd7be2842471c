/*
 * Shows a quiz's title above a full-size frame that holds the quiz player. The quiz, container id
 * and test-series flag are set at construction. Only the quiz is read here, for its title and for
 * its id, which CourseListFragment.quiz turns into the child fragment put in the frame.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tornevo.core.model.QuizTitleModel;

/** The screen of a quiz opened from a quiz list, where the quiz is taken. */
public class QuizTitleAction extends Fragment {
    public final QuizTitleModel quiz;
    public final int containerId;
    public final boolean fromTestSeries;

    public QuizTitleAction(QuizTitleModel quiz, int containerId, boolean fromTestSeries) {
        this.quiz = quiz;
        this.containerId = containerId;
        this.fromTestSeries = fromTestSeries;
    }

    /** The quiz's title over the quiz player (CourseListFragment.quiz). */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.widget.LinearLayout page = new android.widget.LinearLayout(inflater.getContext());
        page.setOrientation(android.widget.LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(quiz.getTitle());
        page.addView(title);
        android.widget.FrameLayout player = new android.widget.FrameLayout(inflater.getContext());
        // The frame needs this id so the child transaction below can find it.
        player.setId(com.tornevo.core.R.id.quiz_player);
        page.addView(player, -1, -1);
        // Only on a fresh start: after a restore the child fragment manager brings the player back
        // itself, and adding it again would stack a second player in the frame.
        if (savedInstanceState == null) getChildFragmentManager().beginTransaction().add(com.tornevo.core.R.id.quiz_player, CourseListFragment.quiz(quiz.getId())).commit();
        return page;
    }
}

package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tornevo.core.model.QuizTitleModel;

/** The screen of a quiz opened from a quiz list; taking the quiz comes with the quiz issue. */
public class QuizTitleAction extends Fragment {
    public final QuizTitleModel quiz;
    public final int containerId;
    public final boolean fromTestSeries;

    public QuizTitleAction(QuizTitleModel quiz, int containerId, boolean fromTestSeries) {
        this.quiz = quiz;
        this.containerId = containerId;
        this.fromTestSeries = fromTestSeries;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(quiz.getTitle());
        return title;
    }
}

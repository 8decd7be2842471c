/*
 * Lists result questions as text rows numbered from 1, each with the chosen answer and the right
 * one. newInstance stores the items on this fragment and returns it. onCreateView builds an empty
 * vertical list and fills it through show, which showAll runs again with the row limit lifted.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tornevo.core.model.ResultQuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of one tab of a test result (correct, incorrect or unattempted): each with the
 * user's answer and the right one. It shows the first ten until showAll() ("view more").
 */
public class ResultListFragment extends Fragment {
    /**
     * Rows shown before showAll.
     */
    private static final int FIRST_ROWS = 10;
    private List<Object> items = new ArrayList<>();
    private LinearLayout list;
    /**
     * Once true it stays true, so every later rebuild shows all rows.
     */
    private boolean all;

    public ResultListFragment newInstance(List<Object> items, List<Object> solutions, ArrayList<Object> optionLabels, ArrayList<Object> optionValues) {
        this.items = items;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        show();
        return list;
    }

    public void showAll() {
        all = true;
        // Before the view exists only the flag is set, and the show in onCreateView then honours
        // it.
        if (list != null) show();
    }

    private void show() {
        // Clears the old rows first, so a second call does not add the list twice.
        list.removeAllViews();
        // With 25 items, 10 rows show at first and all 25 after showAll; with 4 items, 4 show
        // either way.
        for (int i = 0; i < items.size() && (all || i < FIRST_ROWS); i++) {
            // Every item has to be a ResultQuestionModel, or this cast throws.
            ResultQuestionModel question = (ResultQuestionModel) items.get(i);
            TextView row = new TextView(requireContext());
            row.setPadding(16, 12, 16, 12);
            // A null chosen answer shows as "-".
            row.setText((i + 1) + ". " + question.getQuestion() + "\nYour answer: " + (question.getChosen() == null ? "-" : question.getChosen())
                    + "    Right answer: " + question.getAnswer());
            list.addView(row);
        }
    }
}

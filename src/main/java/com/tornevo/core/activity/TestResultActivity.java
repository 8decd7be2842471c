/*
 * Shows the result of a quiz attempt whose id comes in the extra "id". The layout starts as two
 * empty containers in a scroll view. Once TestViewModel.fetchTestResult delivers the result, its
 * title is stored in the view model and set on the toolbar. One transaction then fills the
 * containers with the result actions and with an overview built from the result's correct,
 * incorrect and unattempted items.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.model.TestResultModel;
import com.tornevo.core.viewmodel.TestViewModel;

import app.ui.OverviewFragment;
import app.ui.TestResultFragment;

/**
 * The result of an attempted quiz (extra "id"): the result actions (TestResultFragment) over the
 * overview of the attempt (OverviewFragment).
 */
public class TestResultActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout actions = new LinearLayout(this);
        actions.setId(R.id.result_actions_container);
        content.addView(actions);
        LinearLayout overview = new LinearLayout(this);
        overview.setId(R.id.result_overview_container);
        content.addView(overview);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
        String id = getIntent().getStringExtra("id");
        TestViewModel viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        viewModel.fetchTestResult(id, result -> {
            // A missing result shows nothing, and a screen that is already finishing gets no
            // fragments.
            if (result == null || isFinishing()) return;
            viewModel.setSelectedTestTitle(result.testTitle);
            changeToolbarTitle(result.testTitle.getTitle());
            // commitNow applies both replacements together, before the callback returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.result_actions_container, TestResultFragment.newInstance(result))
                    .replace(R.id.result_overview_container, overview(id, result)).commitNow();
        });
    }

    /** The overview of the attempt, with its questions answered right, wrong or not at all. */
    private Fragment overview(String id, TestResultModel result) {
        OverviewFragment overview = new OverviewFragment();
        // The overview gets the attempt id as a field and the result's entity through its
        // arguments under "entity".
        overview.testPaperId = id;
        overview.setShowQuestionTabs(true);
        overview.setCorrectItems(result.correct);
        overview.setIncorrectItems(result.incorrect);
        overview.setUnattemptedItems(result.unattempted);
        Bundle arguments = new Bundle();
        arguments.putSerializable("entity", result.entity);
        overview.setArguments(arguments);
        return overview;
    }

    public void changeToolbarTitle(String title) {
        setTitle(title);
    }
}

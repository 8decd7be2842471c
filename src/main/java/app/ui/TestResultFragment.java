/*
 * Builds the header of a test result. newInstance copies the overview and test title out of a
 * TestResultModel, and onCreateView shows the title and up to three buttons. Each button's index
 * in actions becomes the kind of its TestResultClickListener, so actions and shown must keep the
 * same order.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.TestResultModel;
import com.tornevo.core.model.TestTitleModel;

/**
 * The head of a test's result: the test, the score, and the result actions (TestResultClickListener):
 * the solutions PDF and the Telegram link where the test has them, and sharing the score.
 */
public class TestResultFragment extends BaseFragment {
    public OverviewEntity overview;
    public TestTitleModel testTitle;

    public static TestResultFragment newInstance(TestResultModel result) {
        TestResultFragment fragment = new TestResultFragment();
        fragment.overview = result.entity;
        fragment.testTitle = result.testTitle;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 16, 32, 0);
        TextView title = new TextView(inflater.getContext());
        title.setText(testTitle.getTitle());
        page.addView(title);
        String[] actions = {"Solutions PDF", "Join on Telegram", "Share score"};
        // The PDF button needs the flag "1" and a non-empty link, Telegram needs a non-empty link,
        // and sharing always shows; e.g. flag "0" with a PDF set hides the first button.
        boolean[] shown = {"1".equals(testTitle.getShowSolutionsPdf()) && !isEmpty(testTitle.getTestSolutionsPdf()), !isEmpty(testTitle.getTelegramLink()), true};
        for (int kind = 0; kind < actions.length; kind++) {
            // A hidden button is skipped but the rest keep their index, so "Share score" stays
            // kind 2 even when it is the only button.
            if (!shown[kind]) continue;
            Button button = new Button(inflater.getContext());
            button.setText(actions[kind]);
            button.setOnClickListener(new TestResultClickListener(this, testTitle, kind));
            page.addView(button);
        }
        return page;
    }

    private static boolean isEmpty(String text) {
        // Null and "" both count as empty.
        return text == null || text.isEmpty();
    }
}

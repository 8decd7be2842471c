/*
 * Lists subjective tests by title. Both the first load and a swipe run the lambda, which asks a
 * new QuizMainViewModel for the tests. A tapped row opens that test's page over the top-level
 * screen.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.SubjectiveTestModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;

/** The subjective tests; a tapped one opens its page. */
public class SubjectiveTestListFragment extends RemoteListFragment {
    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return () -> new QuizMainViewModel().getSubjectiveTests(this);
    }

    @Override
    protected String rowText(Object item) {
        return ((SubjectiveTestModel) item).getTitle();
    }

    @Override
    protected void onRowClick(Object item) {
        openOver(this, SubjectiveTestFragment.newInstance((SubjectiveTestModel) item));
    }
}

/*
 * Lists quizzes: refreshData fetches the "quizzes" list from ListViewModel, passing 0 and this
 * fragment as listener, while swipes go to an ActionHandler of kind 23.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.ListViewModel;

/** The quiz list, with pull to refresh (ActionHandler kind 23). */
public class QuizListFragment extends RemoteListFragment {
    @Override
    public void refreshData() {
        new ViewModelProvider(this).get(ListViewModel.class).fetchList("quizzes", 0, this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 23);
    }
}

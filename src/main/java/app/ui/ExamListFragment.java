/*
 * Loads the "exams" list from ListViewModel starting at 0, and pull to refresh repeats that call.
 * A row tap chooses between the result tabs and the exam tabs and opens the choice over this list.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.ListItemModel;
import com.tornevo.core.viewmodel.ListViewModel;

/** The exams: a tap opens the exam's tabs, or the result's tabs for an attempted exam. */
public class ExamListFragment extends RemoteListFragment {
    @Override
    public void refreshData() {
        new ViewModelProvider(this).get(ListViewModel.class).fetchList("exams", 0, this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return this::refreshData;
    }

    @Override
    protected void onRowClick(Object item) {
        ListItemModel exam = (ListItemModel) item;
        // Only the exact string "1" picks the result tabs. "0", "yes" or null all give the exam
        // tabs, since "1".equals(null) is false.
        BaseFragment tabs = "1".equals(exam.getAttempted()) ? new ExamResultTabsFragment() : new ExamTabsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("examid", exam.getId());
        tabs.setArguments(arguments);
        openOver(this, tabs);
    }
}

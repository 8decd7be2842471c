/*
 * Lists teachers from ListViewModel's "teachers" list, and a swipe calls refreshData again. A
 * tapped row opens a TeacherCourseListFragment whose "teacherid" argument is that teacher's id,
 * over the top-level screen with back.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.ListItemModel;
import com.tornevo.core.viewmodel.ListViewModel;

/** The teachers: a tap opens the teacher's courses. */
public class TeacherListFragment extends RemoteListFragment {
    @Override
    public void refreshData() {
        new ViewModelProvider(this).get(ListViewModel.class).fetchList("teachers", 0, this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return this::refreshData;
    }

    @Override
    protected void onRowClick(Object item) {
        TeacherCourseListFragment courses = new TeacherCourseListFragment();
        Bundle arguments = new Bundle();
        // Each row has to be a ListItemModel.
        arguments.putString("teacherid", ((ListItemModel) item).getId());
        courses.setArguments(arguments);
        openOver(this, courses);
    }
}

/*
 * Gets a fragment-scoped CourseViewModel before the parent's view setup runs, and hands pull to
 * refresh to ActionHandler kind 7.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.CourseViewModel;

/** The free courses, with pull to refresh (ActionHandler kind 7). */
public class FreeCourseListFragment extends RemoteListFragment {
    public CourseViewModel courseViewModel;
    /**
     * Refers to this same fragment from construction.
     */
    public FreeCourseListFragment listener = this;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 7);
    }
}

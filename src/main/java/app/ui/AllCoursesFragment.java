/*
 * Shows all courses in the base list screen, refreshing through ActionHandler kind 4.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.CourseViewModel;

/** All courses, with pull to refresh (ActionHandler kind 4). */
public class AllCoursesFragment extends RemoteListFragment {
    public CourseViewModel courseViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated, so it is already there when the base's setup runs.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 4);
    }
}

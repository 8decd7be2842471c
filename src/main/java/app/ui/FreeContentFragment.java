/*
 * Gets a fragment-scoped CourseViewModel and the "courseid" and "type" arguments before the
 * parent's view setup runs, and hands pull to refresh to ActionHandler kind 15.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.CourseViewModel;

/** The free content of a course (argument "courseid"), with pull to refresh (ActionHandler kind 15). */
public class FreeContentFragment extends RemoteListFragment {
    public CourseViewModel viewModel;
    public String itemId;
    public String contentType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The course id is kept as itemId; both values are null when there are no arguments.
        itemId = getArguments() == null ? null : getArguments().getString("courseid");
        contentType = getArguments() == null ? null : getArguments().getString("type");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 15);
    }
}

/*
 * Reads its course id and folder flag from the arguments before the parent's view setup runs, and
 * hands pull to refresh to ActionHandler kind 8.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The test series of a course (arguments "courseid", "isFolderCourse"), with pull to refresh (ActionHandler kind 8). */
public class CourseTestSeriesFragment extends TestSeriesListScreen {
    public String courseId;
    public boolean isFolderCourse;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both fields are set before super.onViewCreated, so the parent's setup already sees them;
        // with no arguments the id is null and the flag false.
        courseId = getArguments() == null ? null : getArguments().getString("courseid");
        isFolderCourse = getArguments() != null && getArguments().getBoolean("isFolderCourse");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 8);
    }
}

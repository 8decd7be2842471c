package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The test series of a course (arguments "courseid", "isFolderCourse"), with pull to refresh (ActionHandler kind 8). */
public class CourseTestSeriesFragment extends TestSeriesListScreen {
    public String courseId;
    public boolean isFolderCourse;

    @Override
    public void X0(View view, Bundle savedInstanceState) {
        courseId = g == null ? null : g.getString("courseid");
        isFolderCourse = g != null && g.getBoolean("isFolderCourse");
        super.X0(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 8);
    }
}

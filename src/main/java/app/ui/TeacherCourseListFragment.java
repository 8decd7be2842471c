/*
 * Lists the courses of a teacher or of a search. onViewCreated sets the view model and both
 * arguments before the base class attaches the ActionHandler of kind 1 and starts the first load.
 * The courses come back through setTeacherCourses into the shared rows, and a chosen teacher
 * course opens like any other course.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import java.util.List;
import listener.TeacherCoursesListener;

/** The courses of a teacher (argument "teacherid") or of a search ("param"), with pull to refresh (ActionHandler kind 1). */
public class TeacherCourseListFragment extends RemoteListFragment implements TeacherCoursesListener {
    public CourseViewModel courseViewModel;
    public String teacherId;
    public String courseParam;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        teacherId = getArguments() == null ? null : getArguments().getString("teacherid");
        courseParam = getArguments() == null ? null : getArguments().getString("param");
        // Has to come last: the base class starts the first load here, after the fields above are
        // set.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 1);
    }

    @Override
    public void setTeacherCourses(List list) {
        setItems(list);
    }

    @Override
    public void onTeacherCourseSelected(TeacherPaidCourseModel teacherPaidCourseModel) {
        // Passed on to setSelectedCourse as a CourseModel, so it opens the course detail by its
        // id.
        setSelectedCourse(teacherPaidCourseModel);
    }
}

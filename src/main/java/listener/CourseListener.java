package listener;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** What a course screen is told by CourseViewModel: the courses loaded, or that the call failed. */
public interface CourseListener {
    void setCourses(List courseList);

    void setSelectedCourse(CourseModel courseModel);

    /**
     * Called instead of the list methods when the call failed.
     */
    void setLayoutForNoConnection();

    void setCourseSubs(List courseList);

    void hideDialog();
}

package listener;

import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

/** A screen of a teacher's courses, told by CourseViewModel what it loaded. */
public interface TeacherCoursesListener {
    void setTeacherCourses(List list);

    /**
     * Called instead of setTeacherCourses when the call failed.
     */
    void setLayoutForNoConnection();

    void onTeacherCourseSelected(TeacherPaidCourseModel teacherPaidCourseModel);
}

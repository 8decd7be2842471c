package app.listener;

import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/** A screen showing the user's doubts, with the exams and teachers they can name. */
public interface DoubtListView {
    /**
     * Each list comes through its own call; none carries the other two.
     */
    void setDoubtList(List<DoubtListDataModel> model);

    void setDoubtExams(List<DoubtExamDataModel> model);

    void setTeachers(List<TeacherModel> model);
}

package callback;

import java.util.List;

/** Receives the exam categories of the courses. */
public interface CourseCategoryCallback {
    /**
     * The list is raw, so its element type is not checked.
     */
    void onCourseCategories(List list);
}

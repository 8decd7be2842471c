/*
 * Fetches course lists from the backend and passes each answer to the listener that asked, or to
 * its no-connection layout on failure; most course calls share the courses helper and a query map
 * that leaves out null values. The user's unfiltered courses and the last teacher courses are kept
 * for later reads, and the GD courses, GD categories and chosen teacher course are LiveData that
 * screens observe.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ListItemModel;
import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.CourseListener;
import listener.ListListener;
import listener.TeacherCoursesListener;
import network.ApiClient;
import network.ApiService;
import retrofit2.Call;

/** Loads the course lists from the backend and hands them to the screen that asked. */
public class CourseViewModel extends ViewModel {
    private final MutableLiveData<List<CourseModel>> gdCourses = new MutableLiveData<>();
    private final MutableLiveData<List<ListItemModel>> gdCategories = new MutableLiveData<>();
    private List<CourseModel> myCourses = new ArrayList<>();
    private List<TeacherPaidCourseModel> teacherPaidCourses = new ArrayList<>();
    private final MutableLiveData<TeacherPaidCourseModel> selectedTeacherCourse = new MutableLiveData<>();

    private static ApiService api() {
        return ApiClient.getInstance().createService();
    }

    private static void courses(Call<List<CourseModel>> call, CourseListener listener) {
        call.enqueue(new ApiCallback<>(listener::setCourses, listener::setLayoutForNoConnection));
    }

    /**
     * A null value yields an empty map, so for example fetchAllCoursesByClass(null, ...) asks for
     * the same unfiltered list as fetchAllCourses.
     */
    private static Map<String, String> query(String name, String value) {
        Map<String, String> query = new HashMap<>();
        if (value != null) query.put(name, value);
        return query;
    }

    public void fetchAllCourses(CourseListener listener) {
        courses(api().getCourses(new HashMap<>()), listener);
    }

    public void fetchAllCoursesByClass(String classId, CourseListener listener) {
        courses(api().getCourses(query("class", classId)), listener);
    }

    public void fetchFilteredCourses(CourseListener listener, String category) {
        courses(api().getCourses(query("category", category)), listener);
    }

    /** The server sorts by price (0 low to high, 1 high to low) and filters (0 all, 1 free, 2 paid). */
    public void fetchSortedCourses(CourseListener listener, int sort, int filter) {
        // Both values are always sent; sort 1 with filter 2, for example, gives the map {sort=1,
        // filter=2}.
        Map<String, String> query = query("sort", String.valueOf(sort));
        query.put("filter", String.valueOf(filter));
        courses(api().getCourses(query), listener);
    }

    public void fetchTrendingCourses(CourseListener listener) {
        courses(api().getTrendingCourses(), listener);
    }

    public void fetchSubscriptionCourses(CourseListener listener, boolean showDialog) {
        courses(api().getSubscriptionCourses(), listener);
    }

    public void fetchFreeCourseList(CourseListener listener) {
        courses(api().getFreeCourses(), listener);
    }

    public void fetchMyCourses(CourseListener listener) {
        fetchMyCoursesByClass(null, listener);
    }

    public void fetchMyCoursesByClass(String classId, CourseListener listener) {
        api().getMyCourses(classId).enqueue(new ApiCallback<>(list -> {
            // Only the unfiltered answer is kept, so a class-specific load never replaces the list
            // isMyCoursePresent checks.
            if (classId == null) myCourses = list;
            listener.setCourses(list);
        }, listener::setLayoutForNoConnection));
    }

    public boolean isMyCoursePresent() {
        // False before the first unfiltered answer arrives and after a failed one, since myCourses
        // starts empty and failures leave it alone.
        return !myCourses.isEmpty();
    }

    /** The GD courses, fetched on the first call and again when refresh is true. */
    public LiveData<List<CourseModel>> getAllGDCourses(boolean refresh) {
        // A failed fetch posts an empty list, so the value is no longer null and later calls
        // without refresh do not try again.
        if (refresh || gdCourses.getValue() == null) {
            api().getGDCourses().enqueue(new ApiCallback<>(gdCourses::postValue, () -> gdCourses.postValue(new ArrayList<>())));
        }
        return gdCourses;
    }

    /** The GD categories under the given one (all of them for null). */
    public LiveData<List<ListItemModel>> getGDCategory(String category) {
        // Every call fetches afresh into the one shared LiveData, so observers see whichever
        // answer is posted last.
        api().getGDCategories(category).enqueue(new ApiCallback<>(gdCategories::postValue, () -> gdCategories.postValue(new ArrayList<>())));
        return gdCategories;
    }

    public void fetchAllCoursesByTeacherId(TeacherCoursesListener listener, String teacherId) {
        teacherCourses(query("teacher", teacherId), listener);
    }

    public void fetchAllCoursesByParam(TeacherCoursesListener listener, String param) {
        teacherCourses(query("param", param), listener);
    }

    private void teacherCourses(Map<String, String> query, TeacherCoursesListener listener) {
        api().getTeacherCourses(query).enqueue(new ApiCallback<>(list -> {
            // Replaced by each teacher or param answer, so getAllTeacherPaidCourse returns the
            // latest list, or an empty one before any arrives.
            teacherPaidCourses = list;
            listener.setTeacherCourses(list);
        }, listener::setLayoutForNoConnection));
    }

    public List<TeacherPaidCourseModel> getAllTeacherPaidCourse() {
        return teacherPaidCourses;
    }

    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        // setValue must be called on the main thread, and observers get the course at once.
        selectedTeacherCourse.setValue(course);
    }

    public LiveData<TeacherPaidCourseModel> getSelectedTeacherCourse() {
        return selectedTeacherCourse;
    }

    /** The GD categories loaded so far. */
    public List<ListItemModel> getGDCategories() {
        // Returns the value of the last getGDCategory answer, or a fresh empty list when none has
        // arrived.
        return gdCategories.getValue() == null ? new ArrayList<>() : gdCategories.getValue();
    }

    public void getFreeContent(String courseId, ListListener listener, String contentType) {
        // Items go to setItems; the content type is passed to the server as given.
        api().getFreeContent(courseId, contentType).enqueue(new ApiCallback<>(listener::setItems, listener::setLayoutForNoConnection));
    }
}

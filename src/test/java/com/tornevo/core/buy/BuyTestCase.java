/*
 * Opens a course's detail screen the way a notification tap does: startCourseScreen logs in,
 * launches the splash with the item extras and takes the intent it starts, and openCourse builds
 * that activity into screen. shownCourse then waits on screen until its CourseDetailFragment has a
 * course model, so screen must be set first. The other helpers read what the app started next, the
 * latest toast, or the arrays the backend records.
 */
package com.tornevo.core.buy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.courses.CoursesTestCase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.ui.CourseDetailFragment;

/**
 * Opens a course's detail as a notification tap of item type 7 does: the splash starts the
 * course detail screen (FolderNewCourseDetailActivity) with the course id.
 */
public abstract class BuyTestCase extends CoursesTestCase {
    /** The course detail screen that openCourse started. */
    protected FragmentActivity screen;

    protected CourseDetailFragment openCourse(String userId, String courseId) throws InterruptedException {
        screen = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, startCourseScreen(userId, courseId)).setup().get();
        return shownCourse();
    }

    /** Has the splash route to the course's detail screen; the intent it starts. */
    protected Intent startCourseScreen(String userId, String courseId) throws InterruptedException {
        // The flag is set before login and launch, so the splash reads it when it routes the item.
        basicConfig().addProperty("FOLDER_COURSE_EXPLORE", "0");
        login(userId);
        launch(launcherIntent().putExtra("itemtype", "7").putExtra("itemid", courseId));
        Intent intent = nextStarted();
        // Starting no screen, or any other one, fails with the started intent in the message.
        if (intent == null || !intent.getComponent().getClassName().equals(FolderNewCourseDetailActivity.class.getName())) {
            throw new AssertionError("Started " + intent);
        }
        return intent;
    }

    protected CourseDetailFragment shownCourse() throws InterruptedException {
        CourseDetailFragment[] detail = new CourseDetailFragment[1];
        // The array lets the lambda keep the fragment it found; the wait passes only once the
        // fragment exists and its courseModel has loaded.
        if (!shows(() -> (detail[0] = find(screen, CourseDetailFragment.class)) != null && detail[0].courseModel != null)) {
            throw new AssertionError("The course did not open: " + texts(screen));
        }
        return detail[0];
    }

    /** The activity that the app started next, started in its turn. */
    protected <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Intent intent = nextStarted();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) throw new AssertionError("Started " + intent);
        // The activity is built and set up from the very intent the app started.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static boolean toasted(String text) throws InterruptedException {
        // Only the latest toast is compared, so an earlier toast with the same text does not
        // count.
        return shows(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected JsonArray data(String key) {
        return backend.data().getAsJsonArray(key);
    }

    protected static boolean has(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            // Values are compared as text, so a number 4 in the data matches "4"; elements that
            // are not objects throw.
            if (item.has(field) && item.get(field).getAsString().equals(value)) return true;
        }
        return false;
    }

    protected static JsonObject last(JsonArray list) {
        // Throws on an empty array.
        return list.get(list.size() - 1).getAsJsonObject();
    }

    protected void noActivityStarted() {
        // Idling the main looper first lets a start that was posted run before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (shadowOf(app).getNextStartedActivity() != null) throw new AssertionError("An activity was started");
    }
}

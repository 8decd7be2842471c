/*
 * Drives a teacher's course list end to end: from the home screen it opens the teachers' list,
 * taps one teacher, builds the details activity from the intent that tap started, and returns its
 * courses fragment. One test checks that only that teacher's courses and name appear. The other
 * checks the empty message, then the no-connection message after a failed refresh, then that a
 * refresh against the restored backend URL shows a course added to the backend data.
 */
package com.tornevo.core.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.ui.TeacherCoursesFragment;
import app.ui.TeachersFragment;
import network.ApiClient;
import okhttp3.OkHttpClient;

@Config(qualifiers = "w480dp-h1400dp")
public class TeacherCoursesTest extends SeriesTestCase {
    /** The teacher's page, opened by tapping the teacher in the teachers' list. */
    private TeacherCoursesFragment teacherPage(String teacherRow) throws Exception {
        MainActivity main = home("7");
        assertTrue(tap(main, "Teachers"));
        // A one-element array lets the lambda below store the fragment it finds, since a captured
        // local must be effectively final; the caller reads it back after waitFor returns.
        TeachersFragment[] list = new TeachersFragment[1];
        assertTrue(waitFor(() -> (list[0] = fragment(main, TeachersFragment.class)) != null && textsIn(list[0].getView()).contains(teacherRow)));
        tapIn(list[0].getView(), teacherRow, 0);
        // The tap only records an intent, so the test checks its target and builds the activity
        // itself from that same intent, keeping whatever extras the list put on it.
        Intent intent = nextStarted();
        assertEquals(TeacherDetailsActivity.class.getName(), intent.getComponent().getClassName());
        TeacherDetailsActivity page = Robolectric.buildActivity(TeacherDetailsActivity.class, intent).setup().get();
        return fragment(page, TeacherCoursesFragment.class);
    }

    @Test
    public void aTeachersPageListsTheTeachersCourses() throws Exception {
        TeacherCoursesFragment courses = teacherPage("Meena Sharma");

        // Rows are matched by prefix because a row's text can carry more than the course name; the
        // other course must be absent, so the list holds only this teacher's courses.
        assertTrue(waitFor(() -> textsIn(courses.getView()).stream().anyMatch(text -> text.startsWith("SSC CGL Complete Course"))));
        assertFalse(textsIn(courses.getView()).stream().anyMatch(text -> text.startsWith("Banking PO Foundation")));
        assertFalse(textsIn(courses.getView()).contains("This teacher has no courses yet"));
        assertEquals("Meena Sharma", courses.getActivity().getTitle().toString());
    }

    @Test
    public void noCoursesAndNoConnectionAreShownAndRefreshLoadsAgain() throws Exception {
        TeacherCoursesFragment courses = teacherPage("Kavita Joshi");
        assertTrue(waitFor(() -> backend.paths().contains("courses")));
        // The page fetched its courses twice, on creating its view and on resuming: both answers are
        // handled before the pull, so that neither hides what the failed pull shows.
        OkHttpClient client = (OkHttpClient) ApiClient.instance.retrofit.callFactory();
        // Both counts must reach zero together: a call moves from queued to running, so checking
        // running alone could pass between the two fetches.
        assertTrue(waitFor(() -> client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0));
        assertTrue(waitFor(() -> textsIn(courses.getView()).contains("This teacher has no courses yet")));

        // Pointing the base URL at a local port where nothing answers makes the pull below fail to
        // connect; clearing the shared instance makes the next request build a client that reads
        // the new URL.
        System.setProperty("app.base_url", "http://127.0.0.1:9/");
        ApiClient.instance = null;
        // Turning the spinner on first gives the check after the failure something to test: a
        // failed pull must switch it off again.
        courses.swipeRefreshLayout.setRefreshing(true);
        MyTestSeriesTest.refresh(courses.swipeRefreshLayout);
        assertTrue(waitFor(() -> textsIn(courses.getView()).contains("No internet connection")));
        assertFalse(courses.swipeRefreshLayout.isRefreshing());

        // A course of this teacher added on the backend shows on the next pull (YoutubeRequestHandler kind 4).
        JsonObject course = backend.data().getAsJsonArray("courses").get(0).getAsJsonObject().deepCopy();
        course.addProperty("id", "99");
        course.addProperty("courseName", "Spoken English");
        course.addProperty("teacherId", "23");
        backend.data().getAsJsonArray("courses").add(course);
        // Restoring the backend URL and dropping the instance again sends the next pull to the
        // backend that now holds the added course.
        System.setProperty("app.base_url", backend.url());
        ApiClient.instance = null;
        MyTestSeriesTest.refresh(courses.swipeRefreshLayout);
        assertTrue(waitFor(() -> textsIn(courses.getView()).stream().anyMatch(text -> text.startsWith("Spoken English"))));
        assertFalse(textsIn(courses.getView()).contains("This teacher has no courses yet"));
        assertFalse(textsIn(courses.getView()).contains("No internet connection"));
    }
}

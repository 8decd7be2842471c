package com.tornevo.core.courses;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import app.ui.CourseFragment2;

/** H4: the GD courses by category, their pull to refresh, and the course tabs screen. */
public class GdCoursesTest extends CoursesTestCase {
    @Test
    public void gdCoursesShowByCategoryAndAPullLoadsThemAgain() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "GD courses");
        assertTrue(showsText(main, "Reasoning"));
        assertTrue(showsText(main, "SSC CGL Complete Course · ₹1999"));

        JsonObject course = backend.data().getAsJsonArray("courses").get(6).getAsJsonObject().deepCopy();
        course.addProperty("id", "15");
        course.addProperty("courseName", "Vedic Maths");
        course.addProperty("gdCategory", "Maths");
        prepend(backend.data().getAsJsonArray("courses"), course);
        long before = calls("courses/gd");
        java.lang.reflect.Field field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        Object listener = field.get(find(main, CourseFragment2.class).swipeRefresh);
        pull(find(main, CourseFragment2.class).swipeRefresh);
        assertTrue(before + " " + listener + " " + backend.paths(), shows(() -> calls("courses/gd") > before));
        assertTrue(showsText(main, "Vedic Maths · ₹499"));

        main.getOnBackPressedDispatcher().onBackPressed();
        tapThrough(main, "Course tabs", "General Awareness");
        assertTrue(showsText(main, "Static GK Capsule · ₹199"));
    }
}

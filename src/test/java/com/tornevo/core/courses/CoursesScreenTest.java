package com.tornevo.core.courses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

/** H3: the courses screen, its Home tab and the lectures tab that the courses bring. */
public class CoursesScreenTest extends CoursesTestCase {
    @Test
    public void coursesScreenShowsHomeAndTheLecturesOfTheBackend() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses");
        assertTrue(showsText(main, "All courses"));
        tapThrough(main, "Lectures");
        assertTrue(showsText(main, "SSC CGL Complete Course · ₹1999"));
        assertTrue(texts(main).contains("SSC Reasoning Basics · Free"));
    }

    @Test
    public void withoutCoursesThereIsNoLecturesTab() throws Exception {
        backend.data().add("courses", new com.google.gson.JsonArray());
        MainActivity main = startMain();
        tapThrough(main, "Courses");
        assertTrue(showsText(main, "Home"));
        assertFalse(texts(main).contains("Lectures"));
    }
}

package com.tornevo.core.courses;

import static org.junit.Assert.assertTrue;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

/** H4: the GD courses by category, and the course tabs screen. */
public class GdCoursesTest extends CoursesTestCase {
    @Test
    public void gdCoursesShowByCategoryAndOnTheCourseTabs() throws Exception {
        MainActivity main = startMain();
        // The course tabs load the categories themselves, before the GD courses screen has.
        tapThrough(main, "Courses", "Course tabs", "General Awareness");
        assertTrue(showsText(main, "Static GK Capsule · ₹199"));

        main.getOnBackPressedDispatcher().onBackPressed();
        tapThrough(main, "GD courses");
        assertTrue(showsText(main, "Reasoning"));
        assertTrue(showsText(main, "SSC CGL Complete Course · ₹1999"));
    }
}

/*
 * Checks the course tabs screen, whose tabs are course categories, and the GD courses screen that
 * lists courses by category. After a course is opened from a tab and back is pressed, the tab's
 * course rows must show again, the course's own screen must be gone, and the tab pages must still
 * include a CourseListFragment.
 */
package com.tornevo.core.courses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import app.ui.CourseListFragment;
import app.ui.TabsFragment;

/** H4: the GD courses by category, and the course tabs screen. */
public class GdCoursesTest extends CoursesTestCase {
    @Test
    public void gdCoursesShowByCategoryAndOnTheCourseTabs() throws Exception {
        MainActivity main = startMain();
        // The course tabs load the categories themselves, before the GD courses screen has.
        tapThrough(main, "Courses", "Course tabs", "General Awareness");
        assertTrue(showsText(main, "Static GK Capsule · ₹199"));

        // Back leaves the course tabs for the Courses screen, where GD courses is tapped next.
        main.getOnBackPressedDispatcher().onBackPressed();
        tapThrough(main, "GD courses");
        assertTrue(showsText(main, "Reasoning"));
        assertTrue(showsText(main, "SSC CGL Complete Course · ₹1999"));
    }

    @Test
    public void theCourseTabsShowTheirCoursesAgainAfterACourse() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Course tabs", "General Awareness", "Static GK Capsule · ₹199");
        // Without the " · ₹199" suffix this text is the course's own screen, not its row.
        assertTrue(showsText(main, "Static GK Capsule"));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(showsText(main, "Static GK Capsule · ₹199"));
        assertTrue(texts(main).containsAll(Arrays.asList("Maths", "Reasoning", "General Awareness")));
        // The bare title is gone, so the course screen was left.
        assertFalse(texts(main).contains("Static GK Capsule"));
        assertTrue(find(main, TabsFragment.class).getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof CourseListFragment));
    }
}

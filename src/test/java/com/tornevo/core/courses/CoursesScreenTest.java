/*
 * Checks the Courses screen's tabs: Home, plus a Lectures tab only when the backend returns
 * courses. One test leaves the screen and comes back, counting the backend's "courses" calls to be
 * sure the screen loaded again. It then expects exactly the two tabs Home and Lectures, so a
 * second load must replace the tabs rather than add to them.
 */
package com.tornevo.core.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import app.ui.CourseFragment;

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
    public void comingBackToCoursesShowsItsTwoTabsOnce() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses");
        assertTrue(showsText(main, "Lectures"));
        tapThrough(main, "All courses");
        // Counts the "courses" requests so far, so the wait below can tell that going back asked
        // the backend again.
        long fetched = calls("courses");
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shows(() -> calls("courses") > fetched && find(main, CourseFragment.class) != null));
        CourseFragment courses = find(main, CourseFragment.class);
        TabLayout tabs = (TabLayout) courses.binding.tabLayout;
        assertTrue(shows(() -> tabs.getTabCount() > 0));
        // tabTitles and the TabLayout must both hold two entries; tabs appended on the second load
        // would make these checks fail.
        assertEquals(Arrays.asList("Home", "Lectures"), courses.tabTitles);
        assertEquals(2, tabs.getTabCount());
        tapThrough(main, "Lectures");
        assertTrue(showsText(main, "SSC CGL Complete Course · ₹1999"));
    }

    @Test
    public void withoutCoursesThereIsNoLecturesTab() throws Exception {
        // An empty courses array leaves nothing for a Lectures tab to list.
        backend.data().add("courses", new com.google.gson.JsonArray());
        MainActivity main = startMain();
        tapThrough(main, "Courses");
        assertTrue(showsText(main, "Home"));
        assertFalse(texts(main).contains("Lectures"));
    }
}

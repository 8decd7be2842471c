/*
 * Drives the app from MainActivity by tapping visible texts, and checks what the tab screens of a
 * course, the test series home and an exam show from the seed data the backend serves. Each test
 * starts its own main activity.
 */
package com.tornevo.core.courses;

import static org.junit.Assert.assertTrue;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

/** T3: the tab screens of a course, of the test series, of an exam and of an exam's result. */
public class TabScreensTest extends CoursesTestCase {
    @Test
    public void courseDetailTabsShowTheCoursesLiveClassesAndDemo() throws Exception {
        MainActivity main = startMain();
        // Each text is tapped in turn; the course row carries its price as the list shows it.
        tapThrough(main, "Courses", "All courses", "SSC CGL Complete Course · ₹1999", "Live");
        assertTrue(showsText(main, "Percentages, live now\nMeena Sharma"));
        assertTrue(showsText(main, "Tenses, recorded\nArjun Rao"));
        tapThrough(main, "Demo");
        assertTrue(showsText(main, "Demo class: Number system\nVideo"));
    }

    @Test
    public void testSeriesHomeTabs() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Test series");
        assertTrue(showsText(main, "Live Test Series"));
        assertTrue(showsText(main, "SSC CGL Mock Tests"));
        tapThrough(main, "Free Test Series");
        assertTrue(showsText(main, "SSC CHSL Practice Sets"));
    }

    @Test
    public void anExamOpensItsTabsAndAnAttemptedOneItsResult() throws Exception {
        MainActivity main = startMain();
        // The unattempted mock opens the exam's tabs, among them "Live & Upcoming".
        tapThrough(main, "Courses", "Exams", "SSC CGL Tier 1 Mock 2\nNot attempted yet");
        assertTrue(showsText(main, "Live & Upcoming"));
        // Going back returns to the exam list, so the attempted mock's row can be tapped next.
        main.getOnBackPressedDispatcher().onBackPressed();
        tapThrough(main, "SSC CGL Tier 1 Mock 1\nAttempted");
        assertTrue(showsText(main, "Solutions"));
        // An attempted mock opens its result, with both "Solutions" and "Details".
        assertTrue(texts(main).contains("Details"));
    }
}

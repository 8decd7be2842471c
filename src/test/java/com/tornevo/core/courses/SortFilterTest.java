/*
 * Opens the sort and filter screen from Courses and checks the order the backend sends back for
 * each choice. Before any choice and after low to high, the list starts with SSC Reasoning Basics;
 * after high to low, it starts with the dearest courses. startsWith compares only the first names
 * of the sheet's rows. Filter 1 narrows the list to three courses, Clear filter brings back all
 * fourteen, and a broken courses value must show the error text and stop the spinner.
 */
package com.tornevo.core.courses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import app.ui.CourseBottomSheetFragment;

/** The sort and filter sheet (BottomSheetClickListener): the backend orders and filters as sent. */
public class SortFilterTest extends CoursesTestCase {
    private static boolean startsWith(MainActivity main, String... names) {
        CourseBottomSheetFragment sheet = find(main, CourseBottomSheetFragment.class);
        // Requiring at least as many rows as names keeps subList from throwing while the sheet is
        // still empty.
        return sheet != null && sheet.rows.size() >= names.length
                && courseNames(sheet).subList(0, names.length).equals(java.util.Arrays.asList(names));
    }

    @Test
    public void bothSortsOrderByPrice() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Sort and filter courses");
        assertTrue(shows(() -> startsWith(main, "SSC Reasoning Basics", "Banking Awareness Free Series", "Current Affairs Monthly", "Static GK Capsule", "Computer Knowledge")));
        tapThrough(main, "Sort and filter", "Price: high to low");
        assertTrue(shows(() -> startsWith(main, "Banking PO Foundation", "SSC CGL Complete Course", "Quantitative Aptitude Advanced")));
        tapThrough(main, "Sort and filter", "Price: low to high");
        assertTrue(shows(() -> startsWith(main, "SSC Reasoning Basics")));
    }

    @Test
    public void clearingTheFilterShowsThePaidCoursesAgain() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Sort and filter courses");
        assertTrue(shows(() -> startsWith(main, "SSC Reasoning Basics")));
        CourseBottomSheetFragment sheet = find(main, CourseBottomSheetFragment.class);
        // The filter is set on the field and the list refreshed directly, with no menu tap.
        sheet.selectedFilter = 1;
        sheet.refreshList();
        assertTrue(shows(() -> courseNames(sheet).equals(java.util.Arrays.asList("SSC Reasoning Basics", "Banking Awareness Free Series", "Current Affairs Monthly"))));

        tapThrough(main, "Sort and filter", "Clear filter");
        // Fourteen is every seeded course.
        assertTrue(shows(() -> sheet.rows.size() == 14));
    }

    @Test
    public void aFailedCallSaysSo() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Sort and filter courses");
        assertTrue(shows(() -> startsWith(main, "SSC Reasoning Basics")));
        // Replacing the courses array with an object makes the next fetch fail.
        backend.data().add("courses", new JsonObject());
        tapThrough(main, "Sort and filter", "Price: high to low");
        assertTrue(showsText(main, "Could not load the list. Pull down to try again."));
        // The failed call must also end the refresh rather than leave the spinner running.
        assertFalse(find(main, CourseBottomSheetFragment.class).swipeRefresh.isRefreshing());
    }
}

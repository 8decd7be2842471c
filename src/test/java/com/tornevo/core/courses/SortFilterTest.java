package com.tornevo.core.courses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import app.ui.CourseBottomSheetFragment;

/** The sort and filter sheet (BottomSheetClickListener): the backend orders and filters as sent. */
public class SortFilterTest extends CoursesTestCase {
    private static boolean inOrder(List<String> texts, String... rows) {
        int last = -1;
        for (String row : rows) {
            int at = texts.indexOf(row);
            if (at <= last) return false;
            last = at;
        }
        return true;
    }

    @Test
    public void bothSortsOrderByPrice() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Sort and filter courses");
        assertTrue(shows(() -> inOrder(texts(main), "SSC Reasoning Basics · Free", "Static GK Capsule · ₹199", "Computer Knowledge · ₹299")));
        tapThrough(main, "Sort and filter", "Price: high to low");
        assertTrue(shows(() -> inOrder(texts(main), "Banking PO Foundation · ₹2499", "SSC CGL Complete Course · ₹1999", "Quantitative Aptitude Advanced · ₹1499")));
        tapThrough(main, "Sort and filter", "Price: low to high");
        assertTrue(shows(() -> inOrder(texts(main), "SSC Reasoning Basics · Free", "Static GK Capsule · ₹199")));
    }

    @Test
    public void clearingTheFilterShowsThePaidCoursesAgain() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Sort and filter courses");
        assertTrue(showsText(main, "Static GK Capsule · ₹199"));
        CourseBottomSheetFragment sheet = find(main, CourseBottomSheetFragment.class);
        sheet.selectedFilter = 1;
        sheet.refreshList();
        assertTrue(shows(() -> !texts(main).contains("Static GK Capsule · ₹199")));
        assertTrue(texts(main).contains("SSC Reasoning Basics · Free"));

        tapThrough(main, "Sort and filter", "Clear filter");
        assertTrue(showsText(main, "Static GK Capsule · ₹199"));
    }

    @Test
    public void aFailedCallSaysSo() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Sort and filter courses");
        assertTrue(showsText(main, "Static GK Capsule · ₹199"));
        backend.data().add("courses", new JsonObject());
        tapThrough(main, "Sort and filter", "Price: high to low");
        assertTrue(showsText(main, "Could not load the list. Pull down to try again."));
        assertFalse(find(main, CourseBottomSheetFragment.class).swipeRefresh.isRefreshing());
    }
}

/*
 * Drives MainActivity as the seeded user through the course list screens and checks three things
 * against the fake backend. The lectures list first shows ten rows and grows after a long scroll.
 * The My courses list picks up a purchase added to the backend once it is pulled. Tapping a course
 * row opens CourseDetailFragment with that course's id.
 */
package com.tornevo.core.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import app.ui.BookListFragment;
import app.ui.CourseDetailFragment;
import app.ui.LectureListFragment;

/** H5: the course lists: open a row, ten more at the end, pull to refresh (the sort sheet: SortFilterTest). */
public class CourseListsTest extends CoursesTestCase {
    @Test
    public void lecturesShowTenThenTenMoreAtTheEnd() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Lectures");
        assertTrue(showsText(main, "SSC CGL Complete Course · ₹1999"));
        LectureListFragment lectures = find(main, LectureListFragment.class);
        // Only the first ten lectures are in the adapter before any scroll.
        assertEquals(10, lectures.adapter.getItemCount());
        ((RecyclerView) lectures.binding.recyclerView).scrollBy(0, 5000);
        // The second page adds four rows, making fourteen; no null entry may be left in the
        // adapter once the page has arrived.
        assertTrue(shows(() -> lectures.adapter.getItemCount() == 14 && !lectures.adapter.items.contains(null)));
    }

    @Test
    public void myCoursesPullToRefreshShowsANewPurchase() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "My courses");
        assertTrue(showsText(main, "Current Affairs Monthly · Free"));
        BookListFragment books = find(main, BookListFragment.class);
        assertEquals(2, books.bookAdapter.getItemCount());

        // The purchase links user 7 to course 3, Banking PO Foundation. It is added after the
        // first load, so only the pull can bring it in.
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user", "7");
        purchase.addProperty("course", "3");
        backend.data().getAsJsonArray("course_purchases").add(purchase);
        pull(books);
        assertTrue(showsText(main, "Banking PO Foundation · ₹2499"));
        // allBooks holds the two seeded purchases plus the new one.
        assertEquals(3, books.allBooks.size());
    }

    @Test
    public void aRowOpensItsCourse() throws Exception {
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Course list", "Banking PO Foundation · ₹2499");
        assertTrue(shows(() -> find(main, CourseDetailFragment.class) != null));
        // The detail screen gets the tapped course's id, "3", as its "id" argument.
        assertEquals("3", find(main, CourseDetailFragment.class).getArguments().getString("id"));
    }
}

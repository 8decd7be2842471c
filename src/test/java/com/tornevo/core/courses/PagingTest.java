/*
 * Pages the lectures and My courses lists ten rows at a time against backend data the test
 * rebuilds. courses(n) replaces the seed's courses with n copies of its first one, numbered 1 to
 * n, and buy(n) gives user 7 a purchase of each, so both lists can be made as long as a test
 * needs. wrongRemovals follows the adapter's notices and records any removal that reaches past the
 * rows it holds, so a loading row removed at a stale position shows up. A broken course_purchases
 * value checks that a failed refresh shows the error text.
 */
package com.tornevo.core.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.ui.BookListFragment;
import app.ui.LectureListFragment;

/** The course lists show ten at a time (ListRefreshTask, ListUpdateTask), and say when they cannot load. */
public class PagingTest extends CoursesTestCase {
    private void courses(int count) {
        JsonArray courses = new JsonArray();
        // Each copy keeps the first course's other fields, so every row prints the same price, as
        // in "Course 1 · ₹1999".
        JsonObject first = backend.data().getAsJsonArray("courses").get(0).getAsJsonObject();
        for (int i = 1; i <= count; i++) {
            JsonObject course = first.deepCopy();
            course.addProperty("id", String.valueOf(i));
            course.addProperty("courseName", "Course " + i);
            courses.add(course);
        }
        // Adding "courses" again replaces the seed's array, so only the numbered copies remain.
        backend.data().add("courses", courses);
    }

    /** The test's own purchases of courses 1 to count: the seed's user has only the two free ones. */
    private void buy(int count) {
        for (int id = 1; id <= count; id++) {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("user", "7");
            purchase.addProperty("course", String.valueOf(id));
            backend.data().getAsJsonArray("course_purchases").add(purchase);
        }
    }

    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // 100000 pixels is past the end of any page here, so the list reaches its end and asks for
        // more.
        list.scrollBy(0, 100000);
        // The result is ignored; this only waits for the layout after the scroll.
        shows(() -> !list.isLayoutRequested());
    }

    /** Follows the adapter's notices as the list does, noting each removal of a row it does not hold. */
    private static List<String> wrongRemovals(RecyclerView.Adapter<?> adapter) {
        List<String> wrong = new ArrayList<>();
        // A one-element array, because the anonymous observer cannot assign a captured local but
        // can change its contents.
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change carries no positions, so the count is read again from the adapter.
                rows[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                rows[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                // Example: with eleven rows, ten courses plus the loading row, a removal at start
                // 10 with count 1 passes (10 + 1 = 11); at start 11 it is recorded as "row 11 of
                // 11".
                if (start + count > rows[0]) wrong.add("row " + start + " of " + rows[0]);
                rows[0] -= count;
            }
        });
        return wrong;
    }

    @Test
    public void theLoadingRowIsRemovedWhereItWas() throws Exception {
        courses(25);
        buy(25);
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Lectures");
        assertTrue(showsText(main, "Course 1 · ₹1999"));
        LectureListFragment lectures = find(main, LectureListFragment.class);
        List<String> wrong = wrongRemovals(lectures.adapter);
        scrollToEnd((RecyclerView) lectures.binding.recyclerView);
        // Twenty rows with isLoading back to false means the second page arrived and its loading
        // row is gone.
        assertTrue(shows(() -> lectures.adapter.getItemCount() == 20 && !lectures.isLoading));
        shows(() -> true);
        assertEquals(new ArrayList<String>(), wrong);

        tapThrough(main, "Home", "My courses");
        // My courses lists Course 1 because buy(25) gave user 7 all twenty-five.
        assertTrue(shows(() -> find(main, BookListFragment.class) != null && texts(main).contains("Course 1 · ₹1999")));
        BookListFragment books = find(main, BookListFragment.class);
        wrong = wrongRemovals(books.bookAdapter);
        scrollToEnd((RecyclerView) books.binding.recyclerView);
        assertTrue(shows(() -> books.bookAdapter.getItemCount() == 20 && !books.isLoading));
        shows(() -> true);
        assertEquals(new ArrayList<String>(), wrong);
    }

    @Test
    public void twentyFiveCoursesComeInThreeSteps() throws Exception {
        courses(25);
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Lectures");
        assertTrue(showsText(main, "Course 1 · ₹1999"));
        LectureListFragment lectures = find(main, LectureListFragment.class);
        RecyclerView list = (RecyclerView) lectures.binding.recyclerView;
        assertEquals(10, lectures.adapter.getItemCount());
        // The 25 courses arrive as 10, then 20, then 25; the third scroll finds nothing more and
        // leaves the count at 25.
        scrollToEnd(list);
        assertTrue(shows(() -> lectures.adapter.getItemCount() == 20 && !lectures.isLoading));
        scrollToEnd(list);
        assertTrue(shows(() -> lectures.adapter.getItemCount() == 25));
        scrollToEnd(list);
        assertEquals(25, lectures.adapter.getItemCount());
        assertFalse(lectures.adapter.items.contains(null));
    }

    @Test
    public void tenCoursesLoadNothingMoreAtTheEnd() throws Exception {
        courses(10);
        MainActivity main = startMain();
        tapThrough(main, "Courses", "Lectures");
        // Ten courses fill exactly one page.
        assertTrue(shows(() -> find(main, LectureListFragment.class) != null && find(main, LectureListFragment.class).allItems.size() == 10));
        LectureListFragment lectures = find(main, LectureListFragment.class);
        scrollToEnd((RecyclerView) lectures.binding.recyclerView);
        // Scrolling to the end of a full page with nothing beyond must not start a load or add a
        // row.
        assertFalse(lectures.isLoading);
        assertEquals(10, lectures.adapter.getItemCount());
    }

    @Test
    public void myCoursesPageByTenAndAFailedRefreshSaysSo() throws Exception {
        // Twelve purchased courses make a first page of ten and a second page of two.
        buy(12);
        MainActivity main = startMain();
        tapThrough(main, "Courses", "My courses");
        assertTrue(showsText(main, "SSC CGL Complete Course · ₹1999"));
        BookListFragment books = find(main, BookListFragment.class);
        scrollToEnd((RecyclerView) books.binding.recyclerView);
        assertTrue(shows(() -> books.bookAdapter.getItemCount() == 12));

        // An object where an array was expected makes the next load of the purchases fail.
        backend.data().add("course_purchases", new JsonObject());
        pull(books);
        assertTrue(showsText(main, "Could not load the list. Pull down to try again."));
    }
}

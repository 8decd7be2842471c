/*
 * Builds TabPagerAdapter over hand-filled host fragments of four kinds and checks the class of the
 * page it returns at each position, showing that a tab's title text, not its position, picks the
 * page. A fresh Robolectric activity supplies the fragment manager before every test. Titles come
 * as literals or as app strings, and most lists end with a title that names no page, to pin down
 * which page each host falls back to. Course and exam pages are also checked for the ids they
 * receive as arguments.
 */
package com.tornevo.core.courses;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.AppTestCase;
import com.tornevo.core.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import app.ui.AllContentFragment;
import app.ui.BookListFragment;
import app.ui.CourseContentFragment;
import app.ui.CourseDetailFragment;
import app.ui.CourseListFragment;
import app.ui.CourseMaterialFragment;
import app.ui.CourseTestSeriesFragment;
import app.ui.ExamContentFragment;
import app.ui.ExamOverviewFragment;
import app.ui.ExamTabsFragment;
import app.ui.FeedFragment;
import app.ui.FreeContentFragment;
import app.ui.FreeTestSeriesFragment;
import app.ui.LiveTestSeriesFragment;
import app.ui.LiveUpcomingFragment;
import app.ui.MyTestSeriesFragment;
import app.ui.NewLiveFragment;
import app.ui.PaperListFragment;
import app.ui.TabPagerAdapter;
import app.ui.TelegramFragment;
import app.ui.TestSeriesFragment;
import app.ui.TestSeriesHomeFragment;
import app.ui.TestSeriesTabsFragment;
import app.ui.TimetableFragment;

/** Which page TabPagerAdapter gives each tab title, kind by kind, and what an unknown title gets. */
public class TabChoiceTest extends AppTestCase {
    /**
     * Only a manager the adapter can be built with; the tests read pages through getItem alone and
     * commit no transaction to it.
     */
    private FragmentManager fm;

    @Before
    public void manager() {
        // setup() takes the activity through create, start and resume, so its manager is in a
        // usable state.
        fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    }

    private static void assertPages(TabPagerAdapter adapter, Class<?>... pages) {
        // The count is checked first, so a missing or extra tab fails before any getItem call runs
        // past the end; the "page i" message names the position that got the wrong class.
        assertEquals(pages.length, adapter.getCount());
        for (int i = 0; i < pages.length; i++) assertEquals("page " + i, pages[i], adapter.getItem(i).getClass());
    }

    /**
     * Ten titles; "Something else" matches nothing, and the expected list shows it gets
     * NewLiveFragment, the same page as "Live".
     */
    @Test
    public void courseDetailDefaultTitles() {
        CourseDetailFragment host = new CourseDetailFragment();
        host.courseId = "1";
        host.tabTitles.addAll(Arrays.asList("Content", "All", "Live", app.getString(R.string.telegram), "Demo", "Test Series",
                app.getString(R.string.study_material), app.getString(R.string.feed), "Timetable", "Something else"));
        TabPagerAdapter adapter = new TabPagerAdapter(host, fm, 0);
        assertPages(adapter, CourseContentFragment.class, AllContentFragment.class, NewLiveFragment.class, TelegramFragment.class,
                FreeContentFragment.class, CourseTestSeriesFragment.class, CourseMaterialFragment.class, FeedFragment.class,
                TimetableFragment.class, NewLiveFragment.class);
        // The All page carries the host's courseId under the argument key "courseid".
        assertEquals("1", adapter.getItem(1).getArguments().getString("courseid"));
    }

    /**
     * Once contentTabTitle and courseListTabTitle are set, those texts pick the content and course
     * list pages; with showLinkedCourses on, the titles after the fixed tabs become content pages
     * for the linked ids in list order.
     */
    @Test
    public void courseDetailCustomTitlesAndLinkedCourses() {
        CourseDetailFragment host = new CourseDetailFragment();
        host.courseId = "1";
        host.contentTabTitle = "Lessons";
        host.courseListTabTitle = "More courses";
        host.tabTitles.addAll(Arrays.asList("Lessons", "More courses", "Live", "Linked A", "Linked B"));
        host.showLinkedCourses = true;
        host.linkedCourseIds.addAll(Arrays.asList("3", "4"));
        TabPagerAdapter adapter = new TabPagerAdapter(host, fm, 0);
        assertPages(adapter, CourseContentFragment.class, CourseListFragment.class, NewLiveFragment.class,
                CourseContentFragment.class, CourseContentFragment.class);
        // The course list made as a tab of a course has standalone false.
        assertEquals(false, ((CourseListFragment) adapter.getItem(1)).standalone);
        // Position 3 gets the first linked id and position 4 the second.
        assertEquals("3", adapter.getItem(3).getArguments().getString("courseid"));
        assertEquals("4", adapter.getItem(4).getArguments().getString("courseid"));
    }

    @Test
    public void testSeriesTabsAndHome() {
        TestSeriesTabsFragment tabs = new TestSeriesTabsFragment();
        // "test series" in lower case gets the same page as "Books", so the match on "Test Series"
        // is case-sensitive.
        tabs.tabTitles.addAll(Arrays.asList("Test Series", "Books", "test series"));
        assertPages(new TabPagerAdapter(tabs, fm, 2), MyTestSeriesFragment.class, BookListFragment.class, BookListFragment.class);

        TestSeriesHomeFragment home = new TestSeriesHomeFragment();
        // Set by hand because this fragment is never attached to an activity.
        home.context = app;
        home.tabTitles.addAll(Arrays.asList(app.getString(R.string.live_test_series), app.getString(R.string.my_test_series),
                app.getString(R.string.test_series), app.getString(R.string.free_test_series), app.getString(R.string.previous_papers), "Other"));
        assertPages(new TabPagerAdapter(home, fm, 3), LiveTestSeriesFragment.class, MyTestSeriesFragment.class, TestSeriesFragment.class,
                FreeTestSeriesFragment.class, PaperListFragment.class, TestSeriesFragment.class);
    }

    @Test
    public void examTabs() {
        ExamTabsFragment exam = new ExamTabsFragment();
        exam.context = app;
        exam.examId = "e2";
        // The lower-case "content" matches no title and is expected to get ExamOverviewFragment.
        exam.tabTitles.addAll(Arrays.asList("Content", app.getString(R.string.live_and_upcoming), app.getString(R.string.overview), "content"));
        TabPagerAdapter adapter = new TabPagerAdapter(exam, fm, 4);
        assertPages(adapter, ExamContentFragment.class, LiveUpcomingFragment.class, ExamOverviewFragment.class, ExamOverviewFragment.class);
        Fragment live = adapter.getItem(1);
        // The live page carries the host's examId under "examid".
        assertEquals("e2", live.getArguments().getString("examid"));
    }
}

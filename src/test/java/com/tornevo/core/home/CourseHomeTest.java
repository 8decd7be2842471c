/*
 * Starts the app as user 7 and checks the course home: banners from home/sliders, testimonials,
 * and course tabs made of fixed tabs plus the categories from home/categories. Switches under the
 * configuration's basic section (HIDE_SLIDER, ENABLE_TRENDING, ENABLE_TESTIMONIALS) change which
 * parts show, and edits to the backend data made before startMain change what that start loads.
 * Waiting goes through shows, which runs the main looper's clock so timed banner changes,
 * responses and layout passes happen.
 */
package com.tornevo.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import app.ui.CourseHomeFragment;
import app.ui.LectureListFragment;
import pager.CoursePagerAdapter;

public class CourseHomeTest extends HomeTestCase {
    private static final String FIRST_BANNER = "New batch for SSC CGL starts Monday";
    private static final String SECOND_BANNER = "Banking foundation course at half price";

    @Test
    public void homeShowsBannersTestimonialsAndTabs() throws Exception {
        MainActivity main = startMain();

        // The tabs are Trending and All Courses, then the categories, then Combos.
        assertTrue(shows(() -> texts(main).containsAll(Arrays.asList(FIRST_BANNER, "The daily quizzes got me through the prelims.",
                "Trending", "All Courses", "SSC", "Banking", "Combos"))));
        // The seeded "For All" category gets no tab.
        assertFalse(texts(main).contains("For All"));
        CourseHomeFragment home = find(main, CourseHomeFragment.class);
        assertEquals(Arrays.asList("Trending", "All Courses", "SSC", "Banking", "Combos"), home.tabList);
        assertTrue(visible(home.binding.tabLayout));
        assertFalse(visible(home.binding.tabsContainer));
        // All three home requests are made on one start.
        assertTrue(backend.paths().containsAll(Arrays.asList("home/sliders", "home/testimonials", "home/categories")));
    }

    @Test
    public void bannersCycleOrShowAsCards() throws Exception {
        MainActivity main = startMain();
        assertTrue(showsText(main, FIRST_BANNER));
        // Ten seconds on the clock let the banner move on, so only the second one shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(texts(main).contains(SECOND_BANNER));
        assertFalse(texts(main).contains(FIRST_BANNER));

        // With HIDE_SLIDER "1" the cycling card hides, and a pager of both banners (2 items) shows
        // instead.
        basicConfig().addProperty("HIDE_SLIDER", "1");
        // A new start reads the changed configuration.
        main = startMain();
        CourseHomeFragment home = find(main, CourseHomeFragment.class);
        assertFalse(visible(home.binding.sliderCardView));
        assertTrue(visible(home.binding.sliderLayout.root));
        assertTrue(shows(() -> home.binding.sliderLayout.sliderPager.getAdapter() != null
                && home.binding.sliderLayout.sliderPager.getAdapter().getItemCount() == 2));
    }

    @Test
    public void oneTabShowsWithoutAStripAndForAllIsSkipped() throws Exception {
        basicConfig().addProperty("ENABLE_TRENDING", "0");
        // A lower-case "for all" is skipped too, leaving All Courses as the only tab.
        backend.data().add("course_categories", JsonParser.parseString("[{\"id\": \"2\", \"exam_category\": \"for all\"}]"));
        MainActivity main = startMain();

        CourseHomeFragment home = find(main, CourseHomeFragment.class);
        assertTrue(shows(() -> backend.paths().contains("home/categories") && find(main, LectureListFragment.class) != null));
        assertEquals(Arrays.asList("All Courses"), home.tabList);
        // With one tab neither the strip nor the pager shows; its page goes into tabsContainer
        // directly.
        assertFalse(visible(home.binding.tabLayout));
        assertFalse(visible(home.binding.tabViewPager));
        assertTrue(visible(home.binding.tabsContainer));
    }

    @Test
    public void theMyCoursesTabListsTheUsersOwnCourses() throws Exception {
        MainActivity main = startMain();
        CourseHomeFragment home = find(main, CourseHomeFragment.class);
        String myCourses = main.getString(R.string.combo_header_my_courses);
        // Built by hand with the my-courses title alone, so page 0 is that tab's page.
        CoursePagerAdapter pages = new CoursePagerAdapter(home.getChildFragmentManager(), home.getLifecycle());
        pages.titles = Arrays.asList(myCourses);
        // The tab's page as the single tab and as a page of the strip.
        for (Fragment page : Arrays.asList(home.createTabFragment(myCourses), pages.createFragment(0))) {
            // commitNow attaches the page before the wait starts.
            main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, page).commitNow();
            assertTrue(shows(() -> texts(main).containsAll(Arrays.asList("SSC Reasoning Basics · Free", "Current Affairs Monthly · Free"))));
            // The list holds user 7's own courses, not course 1.
            assertFalse(texts(main).contains(COURSE_ROW));
        }
    }

    @Test
    public void failedCategoriesLeaveTheFixedTabs() throws Exception {
        // Without course_categories the categories request fails, and only the two fixed tabs are
        // expected, without even Combos.
        backend.data().remove("course_categories");
        MainActivity main = startMain();

        CourseHomeFragment home = find(main, CourseHomeFragment.class);
        assertTrue(shows(() -> texts(main).contains("Trending") && backend.paths().contains("home/categories")));
        // The pause lets a late response come in; shows(() -> true) then runs the looper once, so
        // any callback would apply before the check.
        Thread.sleep(500);
        shows(() -> true);
        assertEquals(Arrays.asList("Trending", "All Courses"), home.tabList);
        assertTrue(visible(home.binding.tabLayout));
    }

    @Test
    public void testimonialsHideWhenTheyFailOrAreOff() throws Exception {
        backend.data().remove("testimonials");
        MainActivity main = startMain();

        CourseHomeFragment home = find(main, CourseHomeFragment.class);
        // A failed testimonials request hides the section while the banners still load.
        assertTrue(shows(() -> !visible(home.binding.testimonialsLayout)));
        assertTrue(showsText(main, FIRST_BANNER));

        basicConfig().addProperty("ENABLE_TESTIMONIALS", "0");
        main = startMain();
        // Switched off, the section is hidden even though its data is served.
        assertFalse(visible(find(main, CourseHomeFragment.class).binding.testimonialsLayout));
    }
}

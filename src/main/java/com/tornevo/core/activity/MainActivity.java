package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.tornevo.core.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import app.ui.CourseFragment;
import app.ui.CourseHomeFragment;
import app.ui.TestSeriesHomeFragment;
import app.ui.TeachersFragment;
import app.ui.TestSeriesPageFragment;
import app.listener.TestSeriesActivityListener;

/**
 * The logged-in home: the course home, and an options menu with the top-level screens, each shown
 * in place of the course home (back returns to it).
 */
public class MainActivity extends CustomAppCompatActivity implements TestSeriesActivityListener {
    /** The options menu: an item's title and the screen it shows, in menu order. */
    public static final Map<Integer, Supplier<Fragment>> SCREENS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, which is the menu order. The string ids double as
        // menu item ids, so each title must be unique.
        SCREENS.put(R.string.menu_courses, CourseFragment::new);
        SCREENS.put(R.string.menu_test_series, TestSeriesHomeFragment::new);
        SCREENS.put(R.string.menu_teachers, TeachersFragment::new);
        SCREENS.put(R.string.study_material, app.ui.StudyMaterialFragment::new);
        SCREENS.put(R.string.notes, app.ui.NotesHostFragment::new);
        SCREENS.put(R.string.current_affairs, app.ui.CurrentAffairsTabsFragment::new);
        SCREENS.put(R.string.profile, app.ui.ProfileTabsFragment::new);
        SCREENS.put(R.string.change_password, app.ui.ChangePasswordFragment::new);
        SCREENS.put(R.string.youtube_classes, app.ui.YoutubeClassesFragment::new);
        SCREENS.put(R.string.menu_doubts, app.ui.DoubtListFragment::new);
        SCREENS.put(R.string.menu_admin_chat, app.ui.AdminUserChatFragment::new);
        SCREENS.put(R.string.menu_subjective_tests, app.ui.SubjectiveTestListFragment::new);
        SCREENS.put(R.string.test_terms, app.ui.TestTermsFragment::new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.main_container);
        setContentView(container);
        // This runs only on first creation. After recreation the fragment manager restores the
        // home, and the categories are not requested again.
        if (savedInstanceState == null) {
            CourseHomeFragment home = new CourseHomeFragment();
            // commit runs later, so the categories request goes out before the home fragment is
            // attached.
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, home).commit();
            // The exam categories become tabs of the course home as they arrive.
            home.dataSource.getCourseCategories(home);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item's id and title are the same string resource.
        for (int title : SCREENS.keySet()) menu.add(Menu.NONE, title, Menu.NONE, title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Supplier<Fragment> screen = SCREENS.get(item.getItemId());
        // Ids not in SCREENS fall through to the default handling.
        if (screen == null) return super.onOptionsItemSelected(item);
        // Each tap shows a new fragment, pushed on the back stack so that back returns to the
        // previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, screen.get()).addToBackStack(null).commit();
        return true;
    }

    /** A test series tapped in a test-series list: its page, in place of the list. */
    @Override
    public void openTestSeries(String testSeriesId) {
        // The page is pushed on the back stack, so back returns to the list.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, TestSeriesPageFragment.newInstance(testSeriesId)).addToBackStack(null).commit();
    }
}

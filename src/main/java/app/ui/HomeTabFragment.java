/*
 * Builds a scrolling column of buttons; each comes from add, which takes a label and a factory for
 * the screen it opens. A tap builds a new screen and hands it to RemoteListFragment.openOver. Most
 * buttons open their screen at once. The course tabs button first waits for the activity's
 * CourseViewModel to give its categories.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.ListItemModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;
import java.util.function.Supplier;

/**
 * The Home tab of the courses screen: one button for each list screen of the courses, live
 * classes, feed and test series, which opens it in place of the courses screen.
 */
public class HomeTabFragment extends BaseFragment {
    /**
     * The courses screen this tab was made for; the no-argument constructor leaves it null.
     */
    public final CourseFragment courseFragment;

    public HomeTabFragment(CourseFragment courseFragment) {
        this.courseFragment = courseFragment;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * exist.
     */
    public HomeTabFragment() {
        this(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setOrientation(LinearLayout.VERTICAL);
        // Constructor references act as suppliers, so each tap builds a new fragment instance
        // instead of reusing an earlier one.
        add(buttons, "All courses", AllCoursesFragment::new);
        add(buttons, "Free courses", FreeCourseListFragment::new);
        // The subscription list is LectureListFragment with the boolean argument "subscription"
        // set to true, which its refreshListener turns into kind 1.
        add(buttons, "Subscription courses", () -> withArgument(new LectureListFragment(), "subscription"));
        add(buttons, "My courses", BookListFragment::new);
        add(buttons, "Sort and filter courses", CourseBottomSheetFragment::new);
        add(buttons, "Course list", CourseListFragment::new);
        add(buttons, "GD courses", GdCoursesFragment::new);
        // The course tabs are the GD categories that the activity's CourseViewModel holds: they are loaded first.
        add(buttons, "Course tabs", TabsFragment::new).setOnClickListener(v -> {
            // This click listener takes the place of the one add set, so the TabsFragment::new
            // given to add is not the one used. The view model is scoped to the activity, not to
            // this fragment, so the loaded categories outlive this tab.
            LiveData<List<ListItemModel>> categories = new ViewModelProvider(requireActivity()).get(CourseViewModel.class).getGDCategory(null);
            categories.observe(getViewLifecycleOwner(), new Observer<List<ListItemModel>>() {
                @Override
                public void onChanged(List<ListItemModel> loaded) {
                    // The observer removes itself at its first value, so one tap opens the tabs
                    // once even if the categories change later. It is tied to the view's
                    // lifecycle, so it is dropped if the view goes before an answer arrives.
                    categories.removeObserver(this);
                    RemoteListFragment.openOver(HomeTabFragment.this, new TabsFragment());
                }
            });
        });
        add(buttons, "Teachers", TeacherListFragment::new);
        add(buttons, "Live classes", NavigationLiveFragment::new);
        add(buttons, "Live classes by type", DanceLiveFragment::new);
        add(buttons, "Previous live classes", PreviousLiveFragment::new);
        add(buttons, "Feed", FeedFragment::new);
        add(buttons, "Study material", SwipeListFragment::new);
        add(buttons, "Quizzes", QuizListFragment::new);
        add(buttons, "Refreshable list", RefreshableListFragment::new);
        add(buttons, "Paged list", PagedListFragment::new);
        add(buttons, "Tab content", FragmentTabContent::new);
        add(buttons, "Exams", ExamListFragment::new);
        add(buttons, "Test series", TestSeriesHomeFragment::new);
        add(buttons, "Test series and books", TestSeriesTabsFragment::new);
        add(buttons, "All test series", TestSeriesListFragment::new);
        // The twenty-two buttons can be taller than the screen, so the column goes inside a scroll
        // view, which takes a single child.
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(buttons);
        return scroll;
    }

    /**
     * Returns the button so a caller can change it after it is placed, as the course tabs button
     * does.
     */
    private Button add(LinearLayout buttons, String text, Supplier<Fragment> screen) {
        Button button = new Button(buttons.getContext());
        button.setText(text);
        button.setOnClickListener(v -> RemoteListFragment.openOver(this, screen.get()));
        buttons.addView(button);
        return button;
    }

    /**
     * Puts the flag as true in a new Bundle, which replaces any arguments the fragment already
     * had.
     */
    private static Fragment withArgument(Fragment fragment, String flag) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(flag, true);
        fragment.setArguments(arguments);
        return fragment;
    }
}

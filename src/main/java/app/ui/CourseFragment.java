/*
 * Shows a tabbed pager of course screens. onViewCreated links the ViewPager and TabLayout both
 * ways, starts with a single Home tab and asks the course view model for all courses; setCourses
 * then adds one more tab when courses exist and schedules tab refreshes. Tab order lives in
 * tabTitles and each title's fragment in tabFragments, which TabPagerAdapter kind 1 reads
 * together.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import pager.TabPagerBinding;
import listener.CourseListener;

public class CourseFragment extends BaseFragment implements CourseListener {
    public CourseViewModel courseViewModel;
    /**
     * Raw list of tab titles in display order; each entry must be a key of tabFragments, or the
     * adapter's lookup throws.
     */
    public final ArrayList tabTitles = new ArrayList();
    public ArrayMap tabFragments;
    public TabPagerBinding binding;
    /** The adapter of this fragment's current view. */
    public TabPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabPagerBinding.inflate(inflater);
        return (ConstraintLayout) binding.root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        // Kind 1 makes the adapter read counts, titles and fragments from this fragment's
        // tabTitles and tabFragments.
        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager(), 1);
        ((ViewPager) binding.viewPager).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.tabLayout));
        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.viewPager));

        showPleaseWaitDialog();
        HomeTabFragment homeFragment = new HomeTabFragment(this);
        // A fresh map for each view, starting at zero capacity and growing as tabs are added.
        this.tabFragments = new ArrayMap(0);

        this.tabFragments.put("Home", homeFragment);
        // A recreated view starts its titles again, in step with the new map.
        tabTitles.clear();
        tabTitles.add("Home");
        // This fragment is the listener, so the result arrives in setCourses.
        courseViewModel.fetchAllCourses(this);
    }

    @Override
    public void setCourses(List courseList) {
        // An empty list leaves only the Home tab; otherwise a second tab, titled from a string
        // resource, is added with a LectureListFragment under the same title key.
        if (!AppUtils.isListEmpty(courseList)) {
            tabFragments.put(AppUtils.getString(2132017220), new LectureListFragment());
            tabTitles.add(AppUtils.getString(2132017220));
        }

        // Two refreshes are queued on the main thread: TabRefreshRunnable kind 1 right away and
        // kind 0 one second later.
        new Handler(Looper.getMainLooper()).post(new TabRefreshRunnable(this, 1));

        new Handler(Looper.getMainLooper()).postDelayed(new TabRefreshRunnable(this, 0), 1000);
    }

    @Override
    public void setSelectedCourse(CourseModel courseModel) {

    }

    @Override
    public void setLayoutForNoConnection() {

    }


    @Override
    public void setCourseSubs(List courseList) {

    }

    @Override
    public void hideDialog() {

    }
}

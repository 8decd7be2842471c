/*
 * Shows courses in a tabbed ViewPager with swipe-to-refresh, backed by a CourseViewModel shared at
 * activity scope. onCreateView builds the views, shows a wait dialog and schedules a delayed step
 * one second later. onViewCreated then subscribes two CourseDataObserver instances to the view
 * model's course list and category data. The category field is passed to getGDCategory when the
 * view is created, so it must be set before then.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;

public class GdCoursesFragment extends BaseFragment {
    public CourseViewModel viewModel;
    public String category;
    public ViewPager viewPager;
    public SwipeRefreshLayout swipeRefresh;

    public GdCoursesFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.new_fragment_course, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        final TabLayout mTabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);
        // Scoping to requireActivity gives the same CourseViewModel instance to every fragment
        // that asks for it in this activity.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(CourseViewModel.class);
        this.showPleaseWaitDialog();
        // The no-argument Handler posts to the looper of the thread running onCreateView, and the
        // step runs 1000 ms later.
        new Handler().postDelayed(new runnables.DelayedStepRunnable(this, 12), 1000L);
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 1));
        swipeRefresh.setOnRefreshListener(new RefreshListener(this, 22));
        // The tab layout is linked to the ViewPager last, after the page and refresh listeners are
        // attached.
        mTabLayout.setupWithViewPager(viewPager);
        return v;
    }

    @Override
    public final void onResumed() {
        this.mCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers are tied to the view lifecycle owner, so they stop receiving updates when
        // the view is destroyed, even if the fragment instance remains.
        this.viewModel.getAllGDCourses(false).observe(this.getViewLifecycleOwner(), new CourseDataObserver(this, 0));
        this.viewModel.getGDCategory(category).observe(this.getViewLifecycleOwner(), new CourseDataObserver(this, 1));
    }

    public GdCoursesFragment(int i) {
    }
}

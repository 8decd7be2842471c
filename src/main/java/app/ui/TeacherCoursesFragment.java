/*
 * Shows the paid courses of the teacher given by teacherId inside a TeacherDetailsActivity, with a
 * swipe-to-refresh list, a no-data layout and a no-connection layout. Courses are requested from
 * CourseViewModel when the view is created and again on every resume, with this fragment as
 * listener. Results arrive in setTeacherCourses, which builds a new adapter each time.
 * onCreateView also passes the view model's current list straight to setTeacherCourses.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.adapter.CourseAdapter;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.ui.binding.YoutubeRequestHandler;

import app.poll.AppConfig;

import java.util.List;

import listener.TeacherCoursesListener;

public class TeacherCoursesFragment extends BaseFragment implements TeacherCoursesListener {

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public LinearLayout noConnectionLayout;

    public CourseAdapter adapter;

    public CourseViewModel courseViewModel;

    public String teacherId;

    public LinearLayout noDataLayout;

    public TeacherCoursesFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558983, viewGroup, false);
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(2131364131);
        ((LinearLayout) inflate.findViewById(2131363081)).setVisibility(View.GONE);
        ((LinearLayout) inflate.findViewById(2131364184)).setVisibility(View.VISIBLE);
        this.noDataLayout = (LinearLayout) inflate.findViewById(2131363323);
        CourseViewModel viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.courseViewModel = viewModel;
        viewModel.fetchAllCoursesByTeacherId(this, this.teacherId);
        this.recyclerView = (RecyclerView) inflate.findViewById(2131362312);
        this.noConnectionLayout = (LinearLayout) inflate.findViewById(2131363340);
        // setTeacherCourses calls isEmpty on its argument, so the view model's current list must
        // not be null here.
        setTeacherCourses(this.courseViewModel.getAllTeacherPaidCourse());
        // Pull-to-refresh is handled by YoutubeRequestHandler in mode 4.
        this.swipeRefreshLayout.setOnRefreshListener(new YoutubeRequestHandler(this, 4));
        return inflate;
    }

    @Override
    public final void setTeacherCourses(List list) {
        // The refresh indicator is cleared on every result, empty or not.
        this.swipeRefreshLayout.setRefreshing(false);
        // An empty list shows the no-data layout in place of the no-connection layout.
        if (list.isEmpty()) {
            this.recyclerView.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.VISIBLE);
            this.noConnectionLayout.setVisibility(View.GONE);
            return;
        }
        this.recyclerView.setVisibility(View.VISIBLE);
        this.noDataLayout.setVisibility(View.GONE);
        this.noConnectionLayout.setVisibility(View.GONE);
        Context context = getActivity();
        // The host activity is cast to TeacherDetailsActivity, so this fragment must be hosted by
        // that activity.
        TeacherDetailsActivity teacherDetailsActivity = (TeacherDetailsActivity) getActivity();
        // A new adapter is built on each non-empty result, marked as a teacher view, and given the
        // list itself as items.
        CourseAdapter courseAdapter = new CourseAdapter(1);
        courseAdapter.config = AppConfig.getConfig();
        courseAdapter.items = list;
        courseAdapter.context = context;
        courseAdapter.listener = this;
        courseAdapter.isTeacherView = true;
        context.getSharedPreferences("login-check", 0).edit();
        courseAdapter.activity = teacherDetailsActivity;
        this.adapter = courseAdapter;
        RecyclerView courseList = this.recyclerView;
        courseList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResumed() {
        this.mCalled = true;
        // Courses are fetched again on every resume, so returning to the screen reloads the list.
        this.courseViewModel.fetchAllCoursesByTeacherId(this, this.teacherId);
    }

    @Override
    public final void setLayoutForNoConnection() {
        // Only the refresh indicator, the list and the no-connection layout change; the no-data
        // layout keeps its last visibility.
        this.swipeRefreshLayout.setRefreshing(false);
        this.recyclerView.setVisibility(View.GONE);
        this.noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTeacherCourseSelected(TeacherPaidCourseModel teacherPaidCourseModel) {
        this.courseViewModel.setSelectedTeacherCourse(teacherPaidCourseModel);
    }

    public TeacherCoursesFragment(int type) {
    }
}

/*
 * Loads a course list through a refresh listener chosen from the arguments, and keeps the whole
 * answer in allItems. Only a part of it goes into the adapter. A scroll listener adds more rows
 * when the last loaded row shows, using isLoading so it does not ask twice. setCourses clears that
 * flag and starts again from the top.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.CourseAdapter2;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.layout.EmptyStateBinding;
import listener.CourseListener;

/**
 * A course list shown ten at a time, ten more each time the user scrolls to its end. It loads the
 * courses of a class (argument "classId"), of an exam category ("filter"), the subscription
 * courses ("subscription") or else all courses; the same on pull to refresh.
 */
public class LectureListFragment extends RemoteListFragment {
    public CourseViewModel courseViewModel;
    /**
     * This fragment serves as its own course listener.
     */
    public CourseListener courseListener = this;
    public String classId;
    public String filter;
    public CourseAdapter2 adapter;
    public EmptyStateBinding binding;
    public boolean isLoading;
    public List allItems = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is made and given to the base class as rowAdapter before super.onCreateView
        // runs. recyclerView and swipeRefresh are used only after it returns.
        adapter = new CourseAdapter2(this);
        rowAdapter = adapter;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = new EmptyStateBinding(recyclerView, swipeRefresh, null, null, null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
                // Example: with 25 courses kept, 10 shown and row 9 visible while scrolling down,
                // a load starts. dy > 0 stops upward scrolls and layout passes from starting it.
                // The cast needs a LinearLayoutManager.
                if (dy > 0 && !isLoading && last == adapter.items.size() - 1 && adapter.items.size() < allItems.size()) {
                    isLoading = true;
                    // A null row goes at the end first. The two ListRefreshTask kinds are posted
                    // rather than run, so they run after this scroll callback returns.
                    adapter.items.add(null);
                    list.post(new ListRefreshTask(LectureListFragment.this, 0));
                    list.post(new ListRefreshTask(LectureListFragment.this, 1));
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The arguments are read before super.onViewCreated, so anything it sets off already sees
        // classId and filter.
        classId = getArguments() == null ? null : getArguments().getString("classId");
        filter = getArguments() == null ? null : getArguments().getString("filter");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        // A class id wins over "subscription", which wins over filter. A class id gives 0, else
        // the subscription flag gives 1, else no filter gives 2, else 3.
        int kind = classId != null ? 0 : getArguments() != null && getArguments().getBoolean("subscription") ? 1 : filter == null ? 2 : 3;
        return new CourseListRefreshListener(this, kind);
    }

    /** Keeps the whole list and shows its first ten. */
    @Override
    public void setCourses(List courseList) {
        // An answer that arrives after the view is gone is dropped.
        if (getView() == null) return;
        swipeRefresh.setRefreshing(false);
        isLoading = false;
        allItems = courseList;
        adapter.items.clear();
        // subList is bounded by the size, so 4 courses show 4 and an empty list shows none.
        // showMessage gets null whenever there is something to show.
        adapter.addItems(courseList.subList(0, Math.min(10, courseList.size())));
        showMessage(courseList.isEmpty() ? "Nothing here yet" : null);
    }
}

/*
 * Shows the user's courses in pages of ten. setCourses keeps the whole list in allBooks and puts
 * its first ten in the adapter. When the user scrolls down onto the last shown row while allBooks
 * holds more, the scroll listener adds a null row and posts two ListUpdateTask steps; isLoading
 * keeps a second page from starting while it is set. Pull to refresh uses
 * MyCoursesRefreshListener, kind 0 for one class and 1 for all.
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

import com.tornevo.core.adapter.BookAdapter;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.layout.EmptyStateBinding;
import listener.CourseListener;

/**
 * The user's courses, shown ten at a time, ten more each time the user scrolls to its end: those
 * of a class (argument "classId") or all of them; the same on pull to refresh.
 */
public class BookListFragment extends RemoteListFragment {
    public CourseViewModel courseViewModel;
    public CourseListener courseListener = this;
    public String classId;
    public BookAdapter bookAdapter;
    public EmptyStateBinding binding;
    public boolean isLoading;
    public List allBooks = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter goes to rowAdapter before super.onCreateView, while the list and refresh
        // views are used only after that call, once the base has them.
        bookAdapter = new BookAdapter(this);
        rowAdapter = bookAdapter;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = new EmptyStateBinding(recyclerView, swipeRefresh, null, null, null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
                // Example: with 23 courses and 10 shown, scrolling down onto row 9 starts the next
                // page, while with all 23 shown nothing more loads. Scrolling up (dy not above 0)
                // never does.
                if (dy > 0 && !isLoading && last == bookAdapter.items.size() - 1 && bookAdapter.items.size() < allBooks.size()) {
                    isLoading = true;
                    bookAdapter.items.add(null);
                    // Posted, not run, so they follow this scroll callback, 0 before 1.
                    list.post(new ListUpdateTask(BookListFragment.this, 0));
                    list.post(new ListUpdateTask(BookListFragment.this, 1));
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Read before super.onViewCreated; refreshListener chooses its kind from it.
        classId = getArguments() == null ? null : getArguments().getString("classId");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new MyCoursesRefreshListener(this, classId != null ? 0 : 1);
    }

    /** Keeps the whole list and shows its first ten. */
    @Override
    public void setCourses(List courseList) {
        // An answer that arrives after the view is gone is dropped.
        if (getView() == null) return;
        swipeRefresh.setRefreshing(false);
        isLoading = false;
        allBooks = courseList;
        bookAdapter.items.clear();
        // Example: 23 courses show rows 0-9, and 4 courses show all four.
        bookAdapter.items.addAll(courseList.subList(0, Math.min(10, courseList.size())));
        bookAdapter.notifyDataSetChanged();
        showMessage(courseList.isEmpty() ? "Nothing here yet" : null);
    }
}

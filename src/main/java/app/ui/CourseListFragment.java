package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.TextRowHolder;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A course list whose rows open the course: the GD courses of a category (argument "category"),
 * held by the activity's CourseViewModel, or else all courses. A page inside another screen
 * (standalone false) leaves the pull to refresh to that screen.
 */
public class CourseListFragment extends RemoteListFragment {
    public boolean standalone = true;
    public CourseViewModel courseViewModel;
    public String category;

    @Override
    public View K0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rowAdapter = new RowAdapter() {
            @Override
            public void onBindViewHolder(TextRowHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new ItemClickListener(CourseListFragment.this, position, 0));
            }
        };
        return super.K0(inflater, container, savedInstanceState);
    }

    @Override
    public void X0(View view, Bundle savedInstanceState) {
        courseViewModel = new ViewModelProvider(c1()).get(CourseViewModel.class);
        category = g == null ? null : g.getString("category");
        swipeRefresh.setEnabled(standalone);
        if (category != null) {
            courseViewModel.getAllGDCourses(false).observe(getViewLifecycleOwner(), courses -> {
                List inCategory = new ArrayList();
                for (CourseModel course : courses) {
                    if (category.equals(course.getGdCategory())) inCategory.add(course);
                }
                setItems(inCategory);
            });
        }
        super.X0(view, savedInstanceState);
    }

    @Override
    public void refreshData() {
        if (category == null) courseViewModel.fetchAllCourses(this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return this::refreshData;
    }

    public void openItem(int position) {
        setSelectedCourse((CourseModel) rows.get(position));
    }
}

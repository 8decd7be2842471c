package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.ui.CourseDetailFragment;

/** A screen that the splash opens. */
public class FolderNewCourseDetailActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The course detail of the course whose id came in the extra "id"
        FrameLayout container = new FrameLayout(this);
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        // Arguments are set only on first creation. After recreation the restored fragment keeps
        // its own.
        if (savedInstanceState == null) {
            CourseDetailFragment fragment = new CourseDetailFragment();
            Bundle arguments = new Bundle();
            // A missing extra puts a null id into the fragment's arguments.
            arguments.putString("id", getIntent().getStringExtra("id"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }
}

package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/** The contents of the course that was opened (FolderCourseViewModel's selected course). */
public class FolderCourseTabContentsActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseModel course = new ViewModelProvider(this).get(FolderCourseViewModel.class).getSelectedCourse();
        setTitle(course.getCourseName());
        TextView name = new TextView(this);
        name.setPadding(32, 32, 32, 32);
        name.setText(course.getCourseName());
        setContentView(name);
    }
}

/*
 * Shows a teacher's courses in a TeacherCoursesFragment. The screen is titled with the extra
 * "name", and the fragment gets the teacher id from the extra "teacherId".
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.tornevo.core.R;

import app.ui.TeacherCoursesFragment;

/** A teacher's page (extras "teacherId" and "name"): the teacher's courses. */
public class TeacherDetailsActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // The fragment is added only on a first creation. After recreation the fragment manager
        // restores its own fragment, so adding again would duplicate it.
        if (savedInstanceState == null) {
            TeacherCoursesFragment fragment = new TeacherCoursesFragment();
            fragment.teacherId = getIntent().getStringExtra("teacherId");
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}

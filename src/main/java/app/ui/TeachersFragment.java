package app.ui;

import android.content.Intent;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.ListItemModel;

/** The teachers, where a tap opens the teacher's page (TeacherDetailsActivity) with the teacher's courses. */
public class TeachersFragment extends TeacherListFragment {
    @Override
    protected String rowText(Object item) {
        return ((ListItemModel) item).getTitle();
    }

    /**
     * Replaces the parent's tap, which opened the course list over this screen.
     */
    @Override
    protected void onRowClick(Object item) {
        Intent intent = new Intent(getActivity(), TeacherDetailsActivity.class);
        intent.putExtra("teacherId", ((ListItemModel) item).getId());
        intent.putExtra("name", ((ListItemModel) item).getTitle());
        startActivity(intent);
    }
}

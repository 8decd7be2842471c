package app.ui;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.CourseViewModel;

/** The free content of a course (argument "courseid"), with pull to refresh (ActionHandler kind 15). */
public class FreeContentFragment extends RemoteListFragment {
    public CourseViewModel viewModel;
    public String itemId;
    public String contentType;

    @Override
    public void X0(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        itemId = g == null ? null : g.getString("courseid");
        contentType = g == null ? null : g.getString("type");
        super.X0(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 15);
    }
}

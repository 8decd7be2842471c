/*
 * Loads the live and upcoming items through ActionHandler kind 19 with LiveViewModel. The
 * please-wait dialog closes whether the list or the no-connection layout comes back.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tornevo.core.viewmodel.LiveViewModel;
import java.util.List;

/** The live and upcoming classes of a course or an exam, with pull to refresh (ActionHandler kind 19). */
public class LiveUpcomingFragment extends RemoteListFragment {
    public LiveViewModel viewModel;
    public String courseId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated, so whatever that starts already finds the view model.
        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        // getString with a default falls back to "examid" when "courseid" is absent or null; with
        // neither, courseId is null.
        courseId = getArguments() == null ? null : getArguments().getString("courseid", getArguments().getString("examid"));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 19);
    }

    @Override
    public void setItems(List items) {
        dismissPleaseWaitDialog();
        super.setItems(items);
    }

    @Override
    public void setLayoutForNoConnection() {
        dismissPleaseWaitDialog();
        super.setLayoutForNoConnection();
    }
}

/*
 * Lists a course's earlier live classes: refreshData asks LiveViewModel for them with the
 * "courseid" argument and this fragment as listener, and the answer comes back through
 * setPreviousLive into the rows that RemoteListFragment shows.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.viewmodel.LiveViewModel;

import java.util.List;

import listener.LiveListener;

/** The earlier live classes of a course (argument "courseid"), with pull to refresh (ActionHandler kind 26). */
public class PreviousLiveFragment extends RemoteListFragment implements LiveListener {
    @Override
    public void refreshData() {
        // With no arguments the course id passed is null; ViewModelProvider(this) hands back the
        // same LiveViewModel on each refresh for this fragment.
        new ViewModelProvider(this).get(LiveViewModel.class).getPreviousLiveVideos(getArguments() == null ? null : getArguments().getString("courseid"), false, this, "0");
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 26);
    }

    @Override
    public void setPreviousLive(List items) {
        setItems(items);
    }
}

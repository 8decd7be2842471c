/*
 * Keeps two lists: the live classes from setItems and the earlier ones from setPreviousLive. On
 * each answer it shows them joined, live first. Either answer may come first; the screen then
 * shows that part alone until the other arrives.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.viewmodel.LiveViewModel;

import java.util.ArrayList;
import java.util.List;

import listener.LiveListener;

/**
 * The live classes of a course (argument "courseid"): the live and upcoming ones, then the earlier
 * ones, with pull to refresh (ActionHandler kind 25).
 */
public class NewLiveFragment extends RemoteListFragment implements LiveListener {
    public LiveViewModel viewModel;
    public String courseId;
    /**
     * True only when the "isNewLive" argument is set to true; false when there are no arguments.
     */
    public boolean isNewLive;
    /**
     * Both lists start empty, so showBoth works before both answers are in.
     */
    private List live = new ArrayList();
    private List previous = new ArrayList();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        courseId = getArguments() == null ? null : getArguments().getString("courseid");
        isNewLive = getArguments() != null && getArguments().getBoolean("isNewLive");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 25);
    }

    @Override
    public void setItems(List items) {
        live = items;
        showBoth();
    }

    @Override
    public void setPreviousLive(List items) {
        previous = items;
        showBoth();
    }

    private void showBoth() {
        // A new list is built each time, so adding the earlier classes never changes the live
        // list. Both lists have to be non-null here.
        List both = new ArrayList(live);
        both.addAll(previous);
        super.setItems(both);
    }
}

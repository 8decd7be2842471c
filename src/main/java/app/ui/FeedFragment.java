/*
 * Creates its DoubtCommentsAdapter over the parent's rows before the parent builds the view. In
 * onViewCreated it gets the FeedViewModel, reads the "prefernce_updated" flag and the "categoryid"
 * and "type" arguments, all before the parent's setup runs. Pull to refresh goes to ActionHandler
 * kind 17.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.DoubtCommentsAdapter;
import com.tornevo.core.viewmodel.FeedViewModel;

/**
 * The feed of a category (argument "categoryid", all for none), with pull to refresh
 * (ActionHandler kind 17); after the user's preferences changed ("prefernce_updated") the next
 * load tells the backend so.
 */
public class FeedFragment extends RemoteListFragment {
    public DoubtCommentsAdapter adapter;
    public FeedViewModel feedViewModel;
    public boolean preferenceChanged;
    public String categoryId;
    public String feedType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new DoubtCommentsAdapter(rows);
        // rowAdapter is assigned before super.onCreateView so the parent builds its list with this
        // adapter.
        rowAdapter = adapter;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        // The flag is read afresh each time the view is created and is false if it was never
        // stored.
        preferenceChanged = sharedPreferences.getBoolean("prefernce_updated", false);
        categoryId = getArguments() == null ? null : getArguments().getString("categoryid");
        feedType = getArguments() == null ? null : getArguments().getString("type");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 17);
    }
}

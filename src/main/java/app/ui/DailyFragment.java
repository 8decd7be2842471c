/*
 * Builds on RemoteListFragment's view, caching the host activity and its resources and adding a
 * hidden secondary view beside the list. A refresh clears caList, shows the spinner and asks the
 * CurrentAffairsViewModel for type "1" records, which MultiCallback kind 1 receives.
 * showEmptyState swaps the list for a message. onCreateView must run before showEmptyState, which
 * uses the views it caches.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CourseAdapter3;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import java.util.ArrayList;

/**
 * The daily current affairs (MultiCallback kind 1 shows the answer, keeping the records of type
 * 1), with pull to refresh.
 */
public abstract class DailyFragment extends RemoteListFragment implements Reloadable {
    public TextView messageText;
    public View secondaryView;
    public Resources stringSource;
    public Activity hostActivity;
    public final ArrayList caList = new ArrayList();
    public CourseAdapter3 dailyAdapter;
    public Object itemListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        hostActivity = requireActivity();
        stringSource = hostActivity.getResources();
        // messageView comes from the parent's view, so super.onCreateView has to run first.
        messageText = messageView;
        secondaryView = new TextView(hostActivity);
        // It is added to the list's own parent, so it sits beside the list, hidden until shown.
        secondaryView.setVisibility(View.GONE);
        ((ViewGroup) recyclerView.getParent()).addView(secondaryView);
        return root;
    }

    @Override
    public void refreshData() {
        // The list is cleared before the fetch so the new answer does not add to the old records.
        caList.clear();
        swipeRefresh.setRefreshing(true);
        new ViewModelProvider(this).get(CurrentAffairsViewModel.class).fetchCurrentAffairs("1", new MultiCallback(this, 1));
    }

    /** No daily records: the message in place of the list. */
    public static void showEmptyState(DailyFragment f) {
        f.messageText.setText(f.stringSource.getString(R.string.no_data_found));
        f.messageText.setVisibility(View.VISIBLE);
        f.secondaryView.setVisibility(View.GONE);
        f.recyclerView.setVisibility(View.GONE);
    }
}

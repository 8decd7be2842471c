/*
 * Shows study materials of type 4 in a list that can be pulled to refresh. Loading goes through
 * StudyMaterialViewModel with this fragment as listener, so replies come back in
 * onStudyMaterialsLoaded or noData. Three panes share the screen: the list, an empty-state layout
 * and a no-network layout. Each path sets the visibility of all three, plus the refresh spinner.
 * Pulling down calls refreshData via ActionHandler kind 16, which reloads the same way.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.StudyMaterialAdapter;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.layout.EmptyStateBinding;
import logging.AppLogger;
import support.NoConnectionBinding;
import app.poll.AppConfig;
import recycler.StudyMaterialListBinding;
import listener.StudyMaterialListener;

public class StudyMaterialFragment extends SwipeListFragment implements StudyMaterialListener {
    public StudyMaterialViewModel viewModel;
    public StudyMaterialListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StudyMaterialListBinding.inflate(inflater);
        return (ConstraintLayout) binding.root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The views are this screen's own: RemoteListFragment's list set-up is not run.

        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);

        // Two-column grid only when config is present and the grid flag is exactly "1"; any other
        // value, or no config, gives a single-column list.
        if (AppConfig.isConfigAvailable() && !AppUtils.isNullOrEmpty(AppConfig.getConfig().getStudyMaterial().getGRID_LAYOUT_IN_EXTERNAL_BOOKS()) && "1".equals(AppConfig.getConfig().getStudyMaterial().getGRID_LAYOUT_IN_EXTERNAL_BOOKS())) {
            ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        ((RelativeLayout) ((EmptyStateBinding) binding.emptyLayout).root).setVisibility(View.GONE);

        // Created before loadMaterials, which uses it right away.
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);

        loadMaterials();

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new ActionHandler(this, 16));
    }

    /** Pull to refresh (ActionHandler kind 16) loads the materials again. */
    @Override
    public void refreshData() {
        loadMaterials();
    }

    @Override
    public void onStudyMaterialsLoaded(List studyMaterialList) {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        studyMaterialList.toString();
        AppLogger.log();

        // A new adapter is built on every load and replaces the old one, so the list shows only
        // the latest result.
        StudyMaterialAdapter adapter = new StudyMaterialAdapter(0);
        adapter.activity = getActivity();
        adapter.items = studyMaterialList;
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        adapter.notifyDataSetChanged();

        ((RelativeLayout) ((EmptyStateBinding) binding.emptyLayout).root).setVisibility(View.GONE);
        ((LinearLayout) ((NoConnectionBinding) binding.noNetworkLayout).root).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);

        // For an empty result the empty-state layout is shown while the list stays visible with no
        // rows.
        if (studyMaterialList.isEmpty()) {
            ((RelativeLayout) ((EmptyStateBinding) binding.emptyLayout).root).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the spinner and shows only the empty-state layout, with its text set from a string
     * resource.
     */
    @Override
    public void noData() {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((TextView) ((EmptyStateBinding) binding.emptyLayout).messageText).setText(AppUtils.getString(2132018148));
        ((RelativeLayout) ((EmptyStateBinding) binding.emptyLayout).root).setVisibility(View.VISIBLE);
        ((LinearLayout) ((NoConnectionBinding) binding.noNetworkLayout).root).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
    }

    /**
     * Checks for a network first. Online, the spinner starts and the list is hidden while the
     * request runs, with the empty layout shown behind it. Offline, the spinner stops and only the
     * no-network pane, with its message, is shown.
     */
    public void loadMaterials() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            ((LinearLayout) ((NoConnectionBinding) binding.noNetworkLayout).root).setVisibility(View.GONE);
            ((RelativeLayout) ((EmptyStateBinding) binding.emptyLayout).root).setVisibility(View.VISIBLE);
            // The type is sent as the string "4"; replies go to this fragment's listener methods.
            viewModel.getStudyMaterialsByType(String.valueOf(4), this);
            // Returns so that the offline branch below runs only when no network was found.
            return;
        }
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((TextView) ((NoConnectionBinding) binding.noNetworkLayout).messageText).setText(AppUtils.getString(2132018157));
        ((RelativeLayout) ((EmptyStateBinding) binding.emptyLayout).root).setVisibility(View.GONE);
        ((LinearLayout) ((NoConnectionBinding) binding.noNetworkLayout).root).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
    }
}

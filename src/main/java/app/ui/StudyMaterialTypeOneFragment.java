/*
 * Lists study materials of type "1" in a pull-to-refresh list, optionally narrowed to free or
 * owned items. After the view is inflated through a generated binding, onViewCreated sets up the
 * list and the view model and calls loadMaterials, which each swipe runs again. loadMaterials
 * either shows the no-network layout or asks the view model for PDFs or materials, depending on
 * AppConfig, passing this fragment as listener. The view model answers through onLoaded or noData,
 * which stop the refresh spinner and choose which of the list, no-data and no-network views is
 * visible.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.StudyMaterialAdapter;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.ArrayList;
import java.util.List;

import app.poll.AppConfig;
import emptyview.NoDataLayoutBinding;
import listener.StudyMaterialListener;
import networkview.NoNetworkLayoutBinding;
import viewbinding.StudyMaterialListBinding;

public class StudyMaterialTypeOneFragment extends BaseFragment implements StudyMaterialListener {
    
    public StudyMaterialListBinding binding;
    public StudyMaterialViewModel viewModel;
    public StudyMaterialAdapter adapter;
    /**
     * Holds the list last shown, after any free-only filtering; onLoaded replaces it, together
     * with the adapter, on every load.
     */
    public List<StudyModel> materials;
    /**
     * Set only through the one-argument constructor; when true, onLoaded keeps only free, bought
     * or zero-priced items.
     */
    public boolean freeOnly = false;
    
    /**
     * Android recreates fragments through this no-argument constructor, so a recreated instance
     * starts with freeOnly false.
     */
    public StudyMaterialTypeOneFragment() {}
    
    public StudyMaterialTypeOneFragment(boolean freeOnly) {
        this.freeOnly = freeOnly;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StudyMaterialListBinding.inflate(inflater);
        return (ConstraintLayout) binding.root;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RelativeLayout) ((NoDataLayoutBinding) binding.noDataLayout).rootLayout).setVisibility(View.GONE);
        
        // The view model is scoped to this fragment, so it lives as long as the fragment, across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        
        // The first load runs here, before the refresh listener is attached; later loads come only
        // from swipes.
        loadMaterials();
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(() -> loadMaterials());
    }
    
    public void loadMaterials() {
        // Uses getContext() for the online check and strings, unlike the sibling fragment, which uses a
        // stored context.
        if (AppUtils.isOnline(getContext())) {
            ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(true);
            ((TextView) ((NoDataLayoutBinding) binding.noDataLayout).messageText).setText(getContext().getResources().getString(2132018319));
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            ((LinearLayout) ((NoNetworkLayoutBinding) binding.noNetworkLayout).containerLayout).setVisibility(View.GONE);
            ((RelativeLayout) ((NoDataLayoutBinding) binding.noDataLayout).rootLayout).setVisibility(View.VISIBLE);
            // While the request runs, the list is hidden and the no-data layout shows a
            // placeholder message; onLoaded or noData clears the spinner. The type code "1"
            // selects this fragment's category, where the sibling fragment passes "2".
            String type = "1";
            if (AppConfig.isPdfMode()) {
                viewModel.getPDF(type, this);
            } else {
                viewModel.getStudyMaterialsByType(type, this);
            }
        } else {
            ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
            ((TextView) ((NoNetworkLayoutBinding) binding.noNetworkLayout).messageText).setText(getContext().getResources().getString(2132018157));
            ((RelativeLayout) ((NoDataLayoutBinding) binding.noDataLayout).rootLayout).setVisibility(View.GONE);
            ((LinearLayout) ((NoNetworkLayoutBinding) binding.noNetworkLayout).containerLayout).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onLoaded(List<StudyModel> studyMaterials) {
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
        
        // Filter for free materials only if needed
        if (freeOnly) {
            // A material is kept when its free status parses to 1, its purchased status parses to
            // 1, or its price is non-blank and parses to 0. The checks short-circuit, so the price
            // is read only when both statuses fail. Each parsed string must hold a decimal
            // integer. Example: statuses "0" and "0" with price "0" is kept; with price "250" it
            // is dropped.
            List<StudyModel> freeMaterials = new ArrayList<>();
            for (StudyModel material : studyMaterials) {
                if (material.getFreeStatus() != null) {
                    if (Integer.parseInt(material.getFreeStatus()) == 1 ||
                            Integer.parseInt(material.getPurchasedStatus()) == 1 ||
                            (AppUtils.isBlank(material.getPrice()) == false && Integer.parseInt(material.getPrice()) == 0)) {
                        freeMaterials.add(material);
                    }
                } else {
                    // A material with no free status at all is kept without further checks.
                    freeMaterials.add(material);
                }
            }
            studyMaterials = freeMaterials;
        }
        
        materials = studyMaterials;
        // A new adapter is built on each load, with this fragment passed as its last argument.
        adapter = new StudyMaterialAdapter(getActivity(), materials, false, this);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        adapter.notifyDataSetChanged();
        
        ((RelativeLayout) ((NoDataLayoutBinding) binding.noDataLayout).rootLayout).setVisibility(View.GONE);
        ((LinearLayout) ((NoNetworkLayoutBinding) binding.noNetworkLayout).containerLayout).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
        
        // The list stays visible but empty, and the no-data layout with its message is shown as
        // well.
        if (materials.isEmpty()) {
            ((TextView) ((NoDataLayoutBinding) binding.noDataLayout).messageText).setText(AppUtils.getString(2132018148));
            ((RelativeLayout) ((NoDataLayoutBinding) binding.noDataLayout).rootLayout).setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Called when the request returns nothing; it hides the list and the no-network view and shows
     * the no-data message.
     */
    @Override
    public void noData() {
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
        ((TextView) ((NoDataLayoutBinding) binding.noDataLayout).messageText).setText(AppUtils.getString(2132018148));
        ((RelativeLayout) ((NoDataLayoutBinding) binding.noDataLayout).rootLayout).setVisibility(View.VISIBLE);
        ((LinearLayout) ((NoNetworkLayoutBinding) binding.noNetworkLayout).containerLayout).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
    }
    
}

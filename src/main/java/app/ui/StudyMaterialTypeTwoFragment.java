/*
 * Lists study materials of type "2" in a pull-to-refresh list. onCreateView inflates the layout
 * and builds the binding by hand, throwing if a required child is absent; onViewCreated then sets
 * up the list and view model and starts loadMaterials, which each swipe repeats. loadMaterials
 * checks connectivity with the context stored in onAttached, then asks the view model for PDFs or
 * materials depending on AppConfig. Results return through onLoaded or noData, which stop the
 * spinner and pick which of the list, no-data and no-network views shows.
 */
package app.ui;

import android.content.Context;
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

import app.poll.AppConfig;
import databinding.StudyMaterialBinding;
import emptyview.NoDataLayoutBinding;
import networkview.NoNetworkLayoutBinding;
import viewutils.ViewFinder;

import java.util.List;

import listener.StudyMaterialListener;

public class StudyMaterialTypeTwoFragment extends BaseFragment implements StudyMaterialListener {
    
    public StudyMaterialBinding binding;
    public StudyMaterialViewModel viewModel;
    
    public StudyMaterialTypeTwoFragment() {}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters from a container are not applied to the
        // root.
        View view = inflater.inflate(2131558860, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131363326;
        View noDataView = ViewFinder.findChildViewById(2131363326, view);
        if (noDataView != null) {
            NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(noDataView);
            // missingId advances before each lookup, so whichever lookup fails, the exception
            // names the view being searched; for example, a missing refresh layout leaves it at
            // the refresh layout's id.
            missingId = 2131363340;
            View noNetworkView = ViewFinder.findChildViewById(2131363340, view);
            if (noNetworkView != null) {
                NoNetworkLayoutBinding noNetworkLayout = NoNetworkLayoutBinding.bind(noNetworkView);
                missingId = 2131363356;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131363356, view);
                if (recyclerView != null) {
                    missingId = 2131363354;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(2131363354, view);
                    if (refreshLayout != null) {
                        // All four children were found; the root must itself be a
                        // ConstraintLayout, or this cast throws ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new StudyMaterialBinding(recyclerView, refreshLayout, root, noDataLayout, noNetworkLayout);
                        return root;
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form, so the message names the
        // missing view rather than a bare number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    
    @Override
    public void onAttached(Context context) {
        super.onAttached(context);
        // The context is kept for the online check in loadMaterials and is valid only between onAttached
        // and onDetached.
        this.context = context;
    }
    
    @Override
    public void onDetached() {
        // Dropping the reference keeps the fragment from holding the context after it is detached.
        this.context = null;
        super.onDetached();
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
        
        loadMaterials();
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(() -> loadMaterials());
    }
    
    public void loadMaterials() {
        // Uses the context stored in onAttached; onViewCreated runs while the fragment is
        // attached, so the first load sees it set.
        if (AppUtils.isOnline(context)) {
            ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(true);
            ((TextView) ((NoDataLayoutBinding) binding.noDataLayout).messageText).setText(AppUtils.getString(2132018319));
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            ((LinearLayout) ((NoNetworkLayoutBinding) binding.noNetworkLayout).containerLayout).setVisibility(View.GONE);
            ((RelativeLayout) ((NoDataLayoutBinding) binding.noDataLayout).rootLayout).setVisibility(View.VISIBLE);
            // The list is hidden and the no-data layout shows a placeholder message until a
            // callback arrives. The type code "2" selects this fragment's category, where the
            // sibling fragment passes "1".
            String type = "2";
            if (AppConfig.isPdfMode()) {
                viewModel.getPDF(type, this);
            } else {
                viewModel.getStudyMaterialsByType(type, this);
            }
        } else {
            ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
            ((TextView) ((NoNetworkLayoutBinding) binding.noNetworkLayout).messageText).setText(AppUtils.getString(2132018157));
            ((RelativeLayout) ((NoDataLayoutBinding) binding.noDataLayout).rootLayout).setVisibility(View.GONE);
            ((LinearLayout) ((NoNetworkLayoutBinding) binding.noNetworkLayout).containerLayout).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onLoaded(List<StudyModel> studyMaterials) {
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
        // A new adapter is made for each result, with null as its last argument; the list is not
        // stored in a field, so only the adapter holds it.
        StudyMaterialAdapter adapter = 
            new  StudyMaterialAdapter(getActivity(), studyMaterials, false, null);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        adapter.notifyDataSetChanged();
        
        ((RelativeLayout) ((NoDataLayoutBinding) binding.noDataLayout).rootLayout).setVisibility(View.GONE);
        ((LinearLayout) ((NoNetworkLayoutBinding) binding.noNetworkLayout).containerLayout).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
        
        // The list stays visible but empty, and the no-data layout with its message is shown as
        // well.
        if (studyMaterials.isEmpty()) {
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

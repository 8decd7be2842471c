package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.ComboAdapter;
import com.tornevo.core.viewmodel.ComboViewModel;

import java.util.List;

import listener.ComboListener;

/**
 * Shows the combo list with pull-to-refresh and redraws it when the screen resumes.
 */
public class ComboListFragment extends BaseFragment implements ComboListener {

    public ComboViewModel viewModel;
    public ComboAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558861, container, false);
        this.recyclerView = view.findViewById(2131362224);
        this.emptyLayout = view.findViewById(2131363340);
        this.refreshLayout = view.findViewById(2131362225);

        viewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        // fetchCombos is started first, and showCombos then renders whatever getCombo returns at
        // that moment.
        viewModel.fetchCombos(this);
        showCombos(viewModel.getCombo());

        refreshLayout.setOnRefreshListener(() -> {
            viewModel.fetchCombos(this);
            showCombos(viewModel.getCombo());
        });

        return view;
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // The list is redrawn from the ViewModel's current combos each time the screen resumes.
        showCombos(viewModel.getCombo());
    }

    @Override
    public void setCombos(List combos) {
        showCombos(combos);
    }

    /**
     * Every call builds a new adapter and layout manager and shows the list, or the empty view when
     * there are no combos.
     */
    public void showCombos(List combos) {
        recyclerView.setVisibility(combos.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(combos.isEmpty() ? View.VISIBLE : View.GONE);
        // Refreshing is stopped here, so the refresh spinner ends as soon as the list is redrawn.
        refreshLayout.setRefreshing(false);

        ComboAdapter adapter = new ComboAdapter(1);
        adapter.items = combos;
        adapter.activity = getActivity();
        this.adapter = adapter;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}

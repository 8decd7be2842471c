/*
 * Builds on the list views of RemoteListFragment, adding a hidden secondary text view beside the
 * recycler view and wrapping all four in a CaListBinding. refreshData empties caList, starts the
 * refresh spinner and asks a fragment-scoped CurrentAffairsViewModel for entries, handing the
 * result to a MultiCallback of kind 0.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.adapter.CourseAdapter3;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import java.util.ArrayList;

import app.ui.binding.CaListBinding;

/**
 * The monthly current affairs (MultiCallback kind 0 shows the answer), with pull to refresh.
 */
public abstract class CaListFragment extends RemoteListFragment implements Reloadable {
    public CaListBinding binding;
    public Resources stringSource;
    public Context hostContext;
    public final ArrayList caList = new ArrayList();
    public CourseAdapter3 caAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        hostContext = requireContext();
        stringSource = hostContext.getResources();
        TextView secondaryText = new TextView(hostContext);
        secondaryText.setVisibility(View.GONE);
        ((ViewGroup) recyclerView.getParent()).addView(secondaryText);
        binding = new CaListBinding(swipeRefresh, messageView, secondaryText, recyclerView);
        caAdapter = new CourseAdapter3(requireActivity(), caList, "Monthly", requireActivity());
        return root;
    }

    @Override
    public void refreshData() {
        // Emptied first so each refresh replaces the earlier entries rather than adding to them.
        caList.clear();
        swipeRefresh.setRefreshing(true);
        new ViewModelProvider(this).get(CurrentAffairsViewModel.class).fetchCurrentAffairs("2", new MultiCallback(this, 0));
    }
}

/*
 * Inflates the study-material list layout and looks up its list and its pull-to-refresh view. The
 * empty-state and no-connection includes are wrapped in their own bindings, so callers reach their
 * inner views through those objects.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import com.tornevo.core.R;

import emptyview.NoDataLayoutBinding;
import networkview.NoNetworkLayoutBinding;

/** Views of the study-material list (fragment_study_material), as StudyMaterialTypeOneFragment names them. */
public final class StudyMaterialListBinding {
    public Object root;
    public Object recyclerView;
    public Object swipeRefreshLayout;
    public Object noDataLayout;
    public Object noNetworkLayout;

    public static StudyMaterialListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the layout params of the root tag are not applied, and the
        // caller attaches root itself.
        View view = inflater.inflate(R.layout.fragment_study_material, null, false);
        StudyMaterialListBinding binding = new StudyMaterialListBinding();
        binding.root = view;
        binding.recyclerView = view.findViewById(R.id.study_material_list);
        binding.swipeRefreshLayout = view.findViewById(R.id.study_material_refresh);
        binding.noDataLayout = NoDataLayoutBinding.bind(view.findViewById(R.id.empty_state));
        binding.noNetworkLayout = NoNetworkLayoutBinding.bind(view.findViewById(R.id.no_connection));
        return binding;
    }
}

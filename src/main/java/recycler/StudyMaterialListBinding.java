/*
 * Inflates the study-material layout and collects its list, refresh control, empty state and
 * no-connection view, wrapping the two included states in their own bindings.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.View;

import com.tornevo.core.R;

import app.layout.EmptyStateBinding;
import support.NoConnectionBinding;

/** Views of the study-material list (fragment_study_material), as StudyMaterialFragment names them. */
public final class StudyMaterialListBinding {
    public Object root;
    public Object recyclerView;
    public Object swipeRefresh;
    public Object emptyLayout;
    public Object noNetworkLayout;

    public static StudyMaterialListBinding inflate(LayoutInflater inflater) {
        // With a null parent no layout params apply to the root, and attaching it is left to
        // whoever adds binding.root.
        View view = inflater.inflate(R.layout.fragment_study_material, null, false);
        StudyMaterialListBinding binding = new StudyMaterialListBinding();
        binding.root = view;
        binding.recyclerView = view.findViewById(R.id.study_material_list);
        binding.swipeRefresh = view.findViewById(R.id.study_material_refresh);
        // Each include is found by its id here, and its root is handed to that include's own bind.
        binding.emptyLayout = EmptyStateBinding.bind(view.findViewById(R.id.empty_state));
        binding.noNetworkLayout = NoConnectionBinding.bind(view.findViewById(R.id.no_connection));
        return binding;
    }
}

package app.ui;

import com.tornevo.core.viewmodel.ComboViewModel;

import listener.ComboListener;

/** A home page whose combos ActionRowBinding kind 3 reloads on a pull; nothing in the app opens it yet. */
public class HomeFragment extends BaseFragment {
    /**
     * Nothing in this class sets either field.
     */
    public ComboViewModel viewModel;
    public ComboListener comboListener;
}

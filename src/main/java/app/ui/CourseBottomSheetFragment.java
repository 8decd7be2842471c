/*
 * Puts a button above the list that RemoteListFragment builds and, on click, shows a bottom sheet
 * of three rows whose BottomSheetClickListener instances change selectedMode or selectedFilter.
 * Those two fields are the state sent to the backend by refreshList, which both the pull to
 * refresh and refreshData go through.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.viewmodel.CourseViewModel;

/**
 * All courses, sorted and filtered by the backend: a "Sort and filter" button opens a bottom
 * sheet whose rows sort by price (mode 0 low to high, 1 high to low) or clear the filter (0 all,
 * 1 free, 2 paid; the argument "filter" sets the first one).
 */
public class CourseBottomSheetFragment extends RemoteListFragment {
    public CourseViewModel courseViewModel;
    public int selectedMode;
    public int selectedFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout screen = new LinearLayout(inflater.getContext());
        screen.setOrientation(LinearLayout.VERTICAL);
        Button sortButton = new Button(inflater.getContext());
        sortButton.setText("Sort and filter");
        sortButton.setOnClickListener(v -> showSheet());
        screen.addView(sortButton);
        // -1 is MATCH_PARENT in both directions, so the list takes the space under the button.
        screen.addView(super.onCreateView(inflater, container, savedInstanceState), new LinearLayout.LayoutParams(-1, -1));
        return screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set up before super.onViewCreated so a refresh started from there finds the view model
        // and the filter in place.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // A missing "filter" key reads as 0, the unfiltered list.
        if (getArguments() != null) selectedFilter = getArguments().getInt("filter");
        super.onViewCreated(view, savedInstanceState);
    }

    private void showSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        LinearLayout sheet = new LinearLayout(requireContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.addView(sheetRow("Price: low to high", new BottomSheetClickListener(dialog, this, 0)));
        sheet.addView(sheetRow("Price: high to low", new BottomSheetClickListener(dialog, this, 1)));
        sheet.addView(sheetRow("Clear filter", new BottomSheetClickListener(this, dialog)));
        dialog.setContentView(sheet);
        dialog.show();
    }

    private TextView sheetRow(String text, View.OnClickListener listener) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        // Padding is in pixels, so the rows' spacing changes with screen density.
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(listener);
        return row;
    }

    /** Asks the backend for the courses in the chosen order and filter. */
    public void refreshList() {
        // Sends whichever mode and filter were last chosen, passing the fragment along.
        courseViewModel.fetchSortedCourses(this, selectedMode, selectedFilter);
    }

    @Override
    public void refreshData() {
        refreshList();
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        // Pull to refresh reuses refreshList, so it keeps the current sort and filter.
        return this::refreshList;
    }
}

/*
 * Lists every test series through TestSeriesAdapter, under a search bar that shows only when
 * AppUtils.isSearchEnabled is true. onCreateView makes the adapter the rowAdapter before the base
 * class builds the list, then puts that list under the bar. A search sends the typed text to
 * viewModel.fetchAllTestSeries, while the clear button and a swipe both go through an
 * ActionHandler of kind 0. The adapter's demo, buy and select callbacks act on the shared
 * viewModel, and opening a series is handed to the host activity.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.TestSeriesAdapter;
import com.tornevo.core.adapter.TestSeriesAdapterListener;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.AppUtils;

import app.listener.TestSeriesActivityListener;

/**
 * All test series with their demo and buy buttons, with a search box where the configuration
 * turns it on, and pull to refresh (ActionHandler kind 0), which also clears the search.
 */
public class TestSeriesFragment extends TestSeriesListScreen implements TestSeriesAdapterListener, TestSeriesActivityListener {
    /** The search box and its clear button. */
    public static final class Binding {
        public Object searchInput;
        public Object clearSearch;
    }

    public TestSeriesAdapter adapter;
    public Binding binding = new Binding();
    /**
     * Empty until the first search; each search replaces it with the box's text.
     */
    public String searchText = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fragment fills all four listener slots of the adapter.
        adapter = new TestSeriesAdapter(rows, this, this, this, this);
        // Set before super.onCreateView so the base class uses this adapter instead of making a
        // RowAdapter.
        rowAdapter = adapter;
        View list = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout screen = new LinearLayout(inflater.getContext());
        screen.setOrientation(LinearLayout.VERTICAL);
        LinearLayout searchBar = new LinearLayout(inflater.getContext());
        EditText searchInput = new EditText(inflater.getContext());
        searchInput.setHint("Search");
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Runs on the keyboard's editor action (set to search above); it fetches with 0 and the
        // text, and returning true marks the action as handled.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            searchText = v.getText().toString();
            viewModel.fetchAllTestSeries(this, 0, searchText);
            return true;
        });
        ImageView clearSearch = new ImageView(inflater.getContext());
        clearSearch.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Goes through the same listener as a swipe rather than fetching directly.
        clearSearch.setOnClickListener(v -> refreshListener().onRefresh());
        // Width 0 with weight 1 gives the box all of the row's width not taken by the clear
        // button.
        searchBar.addView(searchInput, new LinearLayout.LayoutParams(0, -2, 1));
        searchBar.addView(clearSearch);
        searchBar.setVisibility(AppUtils.isSearchEnabled() ? View.VISIBLE : View.GONE);
        binding.searchInput = searchInput;
        binding.clearSearch = clearSearch;
        screen.addView(searchBar);
        // The swipe layout returned by super stays the list's root, so pull to refresh still works
        // beneath the bar.
        screen.addView(list, new LinearLayout.LayoutParams(-1, -1));
        return screen;
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 0);
    }

    @Override
    public void viewDemo(String testSeriesId) {
        // parseInt needs a decimal id, e.g. "42" becomes 42; the 3 and the label go to openDemo as
        // given.
        openDemo(3, Integer.parseInt(testSeriesId), "View Demo");
    }

    /** Buying is done from the user's test series (MyTestSeriesFragment); here the series is only selected. */
    @Override
    public void buyTestSeries(TestSeriesModel testSeriesModel) {
        viewModel.setSelectedTestSeries(testSeriesModel);
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel testSeriesModel) {
        viewModel.setSelectedTestSeries(testSeriesModel);
    }

    @Override
    public void setMyTest() {
        viewModel.setMyTestSeries(false);
    }

    /** The host screen opens the series where it can. */
    @Override
    public void openTestSeries(String testSeriesId) {
        // Nothing happens if the host activity does not implement the listener.
        if (getActivity() instanceof TestSeriesActivityListener) ((TestSeriesActivityListener) getActivity()).openTestSeries(testSeriesId);
    }
}

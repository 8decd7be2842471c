/*
 * Lists test series as plain rows. TestSeriesViewModel delivers them through setTestSeries, which
 * hands the list to the parent's setItems, and rowText turns each item into its title.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import app.listener.TestSeriesListener;

/** The plain form of the test-series lists: the series that TestSeriesViewModel loads, by title. */
public abstract class TestSeriesListScreen extends RemoteListFragment implements TestSeriesListener {
    public TestSeriesViewModel viewModel;
    public TestSeriesListScreen listener = this;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created before super.onViewCreated, so the view model already exists while the parent's
        // setup runs.
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setTestSeries(List list) {
        setItems(list);
    }

    /**
     * Left empty: this screen fills its rows only from setTestSeries.
     */
    @Override
    public void setQuizTestSeries(List list) {
    }

    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel quizTestSeriesDataModel) {
    }

    @Override
    protected String rowText(Object item) {
        // Every item must be a TestSeriesModel; any other type throws ClassCastException here.
        return ((TestSeriesModel) item).getTitle();
    }
}

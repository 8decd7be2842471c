package app.listener;

import com.tornevo.core.model.QuizTestSeriesDataModel;

import java.util.List;

/** A test-series screen, told by TestSeriesViewModel what it loaded or that the call failed. */
public interface TestSeriesListener {
    void setTestSeries(List list);

    /**
     * Called in place of the setters when TestSeriesViewModel's call failed.
     */
    void setLayoutForNoConnection();

    void setQuizTestSeries(List list);

    void setSelectedTestSeries(QuizTestSeriesDataModel quizTestSeriesDataModel);
}

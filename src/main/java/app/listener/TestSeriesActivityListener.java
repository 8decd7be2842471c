package app.listener;

/** The screen that hosts the test-series lists: it opens the page of one test series. */
public interface TestSeriesActivityListener {
    /**
     * Only the id goes through; opening the page is left to the host.
     */
    void openTestSeries(String testSeriesId);
}

package com.tornevo.core.adapter;

import com.tornevo.core.model.TestSeriesModel;

/** What a row of TestSeriesAdapter asks of its screen. */
public interface TestSeriesAdapterListener {
    void viewDemo(String testSeriesId);

    void buyTestSeries(TestSeriesModel testSeriesModel);

    void setSelectedTestSeries(TestSeriesModel testSeriesModel);

    void setMyTest();
}

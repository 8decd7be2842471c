// Stand-in for MPAndroidChart's PieData (not served): one data set and how its values are labelled.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collections;
import java.util.List;

public class PieData {
    private final PieDataSet dataSet;
    /**
     * The formatter, text colour and text size are kept but never used, since the stub chart draws
     * no values.
     */
    private ValueFormatter valueFormatter;
    private int valueTextColor;
    private float valueTextSize = 13f;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }
    public List<PieDataSet> getDataSets() { return Collections.singletonList(dataSet); }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setValueTextSize(float size) { valueTextSize = size; }
}

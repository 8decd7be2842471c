// Stand-in for MPAndroidChart's ValueFormatter (not served): the text a chart value is drawn with.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

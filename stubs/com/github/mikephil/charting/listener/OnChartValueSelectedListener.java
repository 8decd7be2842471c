// Stand-in for MPAndroidChart's OnChartValueSelectedListener (not served); the stand-in chart reports no taps.
package com.github.mikephil.charting.listener;

public interface OnChartValueSelectedListener {
}

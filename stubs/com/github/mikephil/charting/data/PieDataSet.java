// Stand-in for MPAndroidChart's PieDataSet (not served): the entries and the colours they are drawn in.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    /**
     * Defaults to one grey colour, where the library's data set defaults to a light blue.
     */
    private int[] colors = {0xFF888888};
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);
    private float selectionShift = 18f;
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() { return entries; }
    public void setColors(int... colors) { this.colors = colors; }
    public int getColor(int index) { return colors[index % colors.length]; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public MPPointF getIconsOffset() { return iconsOffset; }
    public void setSelectionShift(float shift) { selectionShift = shift; }
    public void setSliceSpace(float space) { sliceSpace = space; }
}

// Stand-in for com.github.mikephil.charting (not served; a renderer): a series of bars with their colours and stack labels.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Only stores its settings. Colours start empty, unlike the library's single default colour, and
 * the value text size is not converted from dp, as it is there.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private float valueTextSize = 17f;
    private List<Integer> colors = new ArrayList<>();
    private String[] stackLabels = new String[0];
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.entries = yVals;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public String[] getStackLabels() {
        return stackLabels;
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}

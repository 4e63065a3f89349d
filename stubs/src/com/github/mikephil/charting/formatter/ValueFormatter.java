// Stand-in for com.github.mikephil.charting (not served; a renderer): turns a chart value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** An axis labels its values as getFormattedValue does, unless a formatter says otherwise. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}

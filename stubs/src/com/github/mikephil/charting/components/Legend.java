// Stand-in for com.github.mikephil.charting (not served; a renderer): the chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** The width the legend takes. */
    public float mNeededWidth;
}

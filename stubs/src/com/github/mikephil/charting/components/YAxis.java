// Stand-in for com.github.mikephil.charting (not served; a renderer): a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

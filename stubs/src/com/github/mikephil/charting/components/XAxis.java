// Stand-in for com.github.mikephil.charting (not served; a renderer): the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}

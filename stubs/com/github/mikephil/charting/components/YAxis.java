// Stand-in for MPAndroidChart (plain): a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void setDrawZeroLine(boolean drawZeroLine) {
    }
}

// Stand-in for MPAndroidChart (plain): what an axis is set with (grid dashes, limit lines, range); nothing reads it.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }
}

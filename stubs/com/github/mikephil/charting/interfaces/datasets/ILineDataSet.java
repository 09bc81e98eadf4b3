// Stand-in for MPAndroidChart (plain): a line data set as LineData holds it.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    int getEntryCount();
}

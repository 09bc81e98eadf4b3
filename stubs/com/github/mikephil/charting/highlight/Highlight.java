// Stand-in for MPAndroidChart (plain): a highlighted point (x, y) of a data set.
package com.github.mikephil.charting.highlight;

public class Highlight {

    public Highlight(float x, float y, int dataSetIndex) {
    }
}

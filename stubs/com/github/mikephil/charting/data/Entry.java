// Stand-in for MPAndroidChart (plain): one point of a data set.
package com.github.mikephil.charting.data;

public class Entry {

    public Entry(float x, float y) {
    }
}

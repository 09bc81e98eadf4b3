// Stand-in for MPAndroidChart (plain): the formatter a data set is given (no drawing, so nothing is formatted).
package com.github.mikephil.charting.formatter;

public class DefaultValueFormatter {

    public DefaultValueFormatter(int digits) {
    }
}

// Stand-in for MPAndroidChart (plain): a line's entries, kept to be read back, and the look set on it.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> values;

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    /**
     * The label is dropped, unlike MPAndroidChart, which keeps it for the legend.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    /**
     * This and the setters below store nothing, unlike the real class.
     */
    public void setMode(Mode mode) {
    }

    public void setColor(int color) {
    }

    public void setLineWidth(float lineWidth) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawIcons(boolean drawIcons) {
    }

    public void setDrawCircles(boolean drawCircles) {
    }

    public void setDrawFilled(boolean drawFilled) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }

    public void setFormLineWidth(float width) {
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
    }

    public void setFormSize(float size) {
    }

    public void setValueFormatter(DefaultValueFormatter formatter) {
    }
}

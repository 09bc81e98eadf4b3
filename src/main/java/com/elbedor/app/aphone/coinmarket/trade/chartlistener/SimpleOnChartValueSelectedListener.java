/*
 * Gives empty implementations of both chart selection callbacks, so a subclass or anonymous
 * instance can override only the one it needs.
 */
package com.elbedor.app.aphone.coinmarket.trade.chartlistener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class SimpleOnChartValueSelectedListener implements OnChartValueSelectedListener {
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}

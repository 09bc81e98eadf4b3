/*
 * Connects TradeFragment's annotated fields to views inside source, and routes clicks on the buy
 * and sell buttons to TradeFragment.onViewClicked. Every lookup is required, so a missing id or
 * wrong view type throws at bind time with the quoted field description in the message. The two
 * clickable views are also kept in their own fields so unbind can detach their listeners. unbind
 * clears every bound field and may run only once.
 */
package com.elbedor.app.aphone.coinmarket.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.LineChart;

public class TradeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that bindings were already cleared.
   */
  private TradeFragment target;

  /**
   * Kept only so unbind can remove the buy button's click listener.
   */
  private View view2131689793;

  /**
   * Kept only so unbind can remove the sell button's click listener.
   */
  private View view2131689794;

  @UiThread
  public TradeFragment_ViewBinding(final TradeFragment target, View source) {
    this.target = target;

    // Reused for both clickable views, because each one needs the raw View for its listener as
    // well as a typed field.
    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CommonTabLayout.class);
    target.mFlOrder = Utils.findRequiredViewAsType(source, R.id.fl_order, "field 'mFlOrder'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_buy, "field 'mTvOrderBuy' and method 'onViewClicked'");
    target.mTvOrderBuy = Utils.castView(view, R.id.tv_order_buy, "field 'mTvOrderBuy'", TextView.class);
    view2131689793 = view;
    // The debounced listener forwards to the fragment's shared handler, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_sell, "field 'mTvOrderSell' and method 'onViewClicked'");
    target.mTvOrderSell = Utils.castView(view, R.id.tv_order_sell, "field 'mTvOrderSell'", TextView.class);
    view2131689794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mTvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'mTvYesterday'", TextView.class);
    target.mTvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'mTvHigh'", TextView.class);
    target.mTvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'mTvLow'", TextView.class);
    target.mLLKine = Utils.findRequiredViewAsType(source, R.id.ll_k_line, "field 'mLLKine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFragment target = this.target;
    // A second unbind call fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.mIndicator = null;
    target.mFlOrder = null;
    target.mTvOrderBuy = null;
    target.mTvOrderSell = null;
    target.mLineChart = null;
    target.mTvToday = null;
    target.mTvYesterday = null;
    target.mTvHigh = null;
    target.mTvLow = null;
    target.mLLKine = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689794.setOnClickListener(null);
    view2131689794 = null;
  }
}

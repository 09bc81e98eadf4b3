/*
 * Puts a debounced click listener on each of five required views of the settings layout, each
 * passing the clicked view to SettingActivity.onViewClicked so one method branches on the view id;
 * no fields of the activity are set. The views are held only so unbind can remove the listeners
 * and let go of the activity, and unbind may run only once.
 */
package com.elbedor.app.aphone.coinmarket.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;

/**
 * Routes the clicks of the five setting rows to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View updateLoginView;

  private View updateTradeView;

  private View aboutUsView;

  private View updateAppView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException at bind time, with the method name in the message.
    view = Utils.findRequiredView(source, R.id.update_login_textView, "method 'onViewClicked'");
    updateLoginView = view;
    // Debouncing ignores a click that arrives before the main thread has run again after the
    // previous one, so a quick double tap on the logout row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every row follows the same shape; adding a row needs a field, a lookup with a listener here
    // and a reset in unbind.
    view = Utils.findRequiredView(source, R.id.update_trade_textView, "method 'onViewClicked'");
    updateTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_textView, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_app_textView, "method 'onViewClicked'");
    updateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_textView, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener frees the anonymous class that holds the activity.
    updateLoginView.setOnClickListener(null);
    updateLoginView = null;
    updateTradeView.setOnClickListener(null);
    updateTradeView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    updateAppView.setOnClickListener(null);
    updateAppView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}

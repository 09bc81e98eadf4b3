/*
 * Fills the dialog's three view fields from its layout and wires the OK and forget-password views
 * to one click handler. The binding keeps its own references to both clickable views so unbind can
 * detach their listeners, and it clears the target's fields. unbind may run only once.
 */
package com.elbedor.app.aphone.coinmarket.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the dialog's views and routes the OK and forget-password clicks to onViewClicked.
 */
public class InputTradePwdDialog_ViewBinding implements Unbinder {
  private InputTradePwdDialog target;

  private View tvOkView;

  private View tvForgetPwdView;

  @UiThread
  public InputTradePwdDialog_ViewBinding(InputTradePwdDialog target) {
    // Looks the views up under the dialog window's decor view, so the dialog's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputTradePwdDialog_ViewBinding(final InputTradePwdDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is missing or the view has another type, so layout ids and field types must stay in step.
    target.mLlDialogRoot = Utils.findRequiredViewAsType(source, R.id.ll_dialog_root, "field 'mLlDialogRoot'", AutoLinearLayout.class);
    target.mEtTradePwd = Utils.findRequiredViewAsType(source, R.id.et_trade_pwd, "field 'mEtTradePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    // Kept apart from mTvOk because unbind nulls the target's field but still needs this reference
    // to remove the listener.
    tvOkView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap on OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so a single handler can serve both OK and forget-password.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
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
    InputTradePwdDialog target = this.target;
    // Nulling target below makes a second unbind fail here instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDialogRoot = null;
    target.mEtTradePwd = null;
    target.mTvOk = null;
    target.mTvForgetPwd = null;

    // Each anonymous listener captures the dialog, so it is removed before the reference is
    // dropped.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}

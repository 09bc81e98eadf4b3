/*
 * Binds a custom view's title and input children as fields on the view itself, and unbind clears
 * both. There are no listeners here, so unbind only nulls the fields, once.
 */
package com.elbedor.app.aphone.coinmarket.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;

/**
 * Binds the item's title and input box from its inflated children.
 */
public class TradeAccountInputItem_ViewBinding implements Unbinder {
  private TradeAccountInputItem target;

  @UiThread
  public TradeAccountInputItem_ViewBinding(TradeAccountInputItem target) {
    // A custom view searches its own subtree, so the target also serves as the source and its
    // children must be inflated before binding.
    this(target, target);
  }

  @UiThread
  public TradeAccountInputItem_ViewBinding(TradeAccountInputItem target, View source) {
    this.target = target;

    // Throws IllegalStateException, quoting the description, if tv_title is missing or is not a
    // TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtInputMsg = Utils.findRequiredViewAsType(source, R.id.et_input_msg, "field 'mEtInputMsg'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeAccountInputItem target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtInputMsg = null;
  }
}

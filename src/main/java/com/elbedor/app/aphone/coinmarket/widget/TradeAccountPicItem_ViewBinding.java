/*
 * Fills TradeAccountPicItem's three view fields from the views with ids tv_upload, iv_qr_code and
 * tv_again, and nulls them again on unbind.
 */
package com.elbedor.app.aphone.coinmarket.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbedor.ui.view.RoundedImageView;

import com.elbedor.app.aphone.coinmarket.R;

public class TradeAccountPicItem_ViewBinding implements Unbinder {
  private TradeAccountPicItem target;

  @UiThread
  public TradeAccountPicItem_ViewBinding(TradeAccountPicItem target) {
    this(target, target);
  }

  @UiThread
  public TradeAccountPicItem_ViewBinding(TradeAccountPicItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or of another type, naming the field
    // in the message.
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", RoundedImageView.class);
    target.mTvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'mTvAgain'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TradeAccountPicItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUpload = null;
    target.mIvQrCode = null;
    target.mTvAgain = null;
  }
}

/*
 * Connects a BoatAdapter.Holder to the eight views of one boat row. The constructor finds each
 * view by id in source and casts it to the field's type. unbind sets all eight fields and target
 * to null so the holder no longer references the views.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;

public class BoatAdapter$Holder_ViewBinding implements Unbinder {
  private BoatAdapter.Holder target;

  @UiThread
  public BoatAdapter$Holder_ViewBinding(BoatAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with that id or the view is
    // not of the requested class; the quoted field name appears in that message.
    target.inventoryTextView = Utils.findRequiredViewAsType(source, R.id.inventory_textView, "field 'inventoryTextView'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_imageView, "field 'logoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_textView, "field 'priceTextView'", TextView.class);
    target.rateTextView = Utils.findRequiredViewAsType(source, R.id.rate_textView, "field 'rateTextView'", TextView.class);
    target.productivityPerMonthTextView = Utils.findRequiredViewAsType(source, R.id.productivityPerMonth_textView, "field 'productivityPerMonthTextView'", TextView.class);
    target.lifeCycleTextView = Utils.findRequiredViewAsType(source, R.id.lifeCycle_textView, "field 'lifeCycleTextView'", TextView.class);
    target.buyTextView = Utils.findRequiredViewAsType(source, R.id.buy_textView, "field 'buyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoatAdapter.Holder target = this.target;
    // unbind works once per binding: the first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventoryTextView = null;
    target.logoImageView = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.rateTextView = null;
    target.productivityPerMonthTextView = null;
    target.lifeCycleTextView = null;
    target.buyTextView = null;
  }
}

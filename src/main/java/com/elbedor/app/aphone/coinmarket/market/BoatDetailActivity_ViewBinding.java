/*
 * Connects BoatDetailActivity to its layout. The constructor fills each bound view field and
 * routes clicks on the buy-now view to the activity's onViewClicked. unbind later clears those
 * fields and removes the click listener. Both methods are meant to run on the UI thread, and
 * unbind may be called only once per binding.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;

public class BoatDetailActivity_ViewBinding implements Unbinder {
  private BoatDetailActivity target;

  /**
   * Keeps the buy-now view so that unbind can remove its click listener.
   */
  private View view2131689683;

  @UiThread
  public BoatDetailActivity_ViewBinding(BoatDetailActivity target) {
    // Searches the activity's whole window, starting from its decor view, for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoatDetailActivity_ViewBinding(final BoatDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the view is missing or is not of the stated type; the
    // quoted text names the field in that error.
    target.inventoryTextView = Utils.findRequiredViewAsType(source, R.id.inventory_textView, "field 'inventoryTextView'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_imageView, "field 'logoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_textView, "field 'priceTextView'", TextView.class);
    target.rateTextView = Utils.findRequiredViewAsType(source, R.id.rate_textView, "field 'rateTextView'", TextView.class);
    target.productivityPerMonthTextView = Utils.findRequiredViewAsType(source, R.id.productivityPerMonth_textView, "field 'productivityPerMonthTextView'", TextView.class);
    target.lifeCycleTextView = Utils.findRequiredViewAsType(source, R.id.lifeCycle_textView, "field 'lifeCycleTextView'", TextView.class);
    target.buyTextView = Utils.findRequiredViewAsType(source, R.id.buy_textView, "field 'buyTextView'", TextView.class);
    target.buyNumberTextView = Utils.findRequiredViewAsType(source, R.id.buy_number_textView, "field 'buyNumberTextView'", EditText.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_price_textView, "field 'totalPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_now_textView, "method 'onViewClicked'");
    view2131689683 = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // which limits repeated purchase attempts from quick taps.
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
    BoatDetailActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind takes the error
    // path above.
    this.target = null;

    target.inventoryTextView = null;
    target.logoImageView = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.rateTextView = null;
    target.productivityPerMonthTextView = null;
    target.lifeCycleTextView = null;
    target.buyTextView = null;
    target.buyNumberTextView = null;
    target.totalPriceTextView = null;

    // Removes the listener so the view no longer calls back into the activity once it is unbound.
    view2131689683.setOnClickListener(null);
    view2131689683 = null;
  }
}

/*
 * Connects BoatOkActivity to its layout. The constructor fills seven view fields and sends clicks
 * on the boat-list button and the back-to-market button to onViewClicked, which tells them apart
 * by view id. unbind clears the fields and both listeners, and it throws if it is called a second
 * time. Both the constructor and unbind are marked for the UI thread.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;

public class BoatOkActivity_ViewBinding implements Unbinder {
  private BoatOkActivity target;

  /**
   * Holds the boat-list button so that unbind can remove its listener.
   */
  private View view2131689689;

  /**
   * Holds the back-to-market button, kept for the same reason.
   */
  private View view2131689690;

  @UiThread
  public BoatOkActivity_ViewBinding(BoatOkActivity target) {
    // The search for views starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoatOkActivity_ViewBinding(final BoatOkActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws an exception that names the field in the
    // quoted text.
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.order_number_textView, "field 'orderNumberTextView'", TextView.class);
    target.orderTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_time_textView, "field 'orderTimeTextView'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_imageView, "field 'logoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTextView'", TextView.class);
    target.buyNumberTextView = Utils.findRequiredViewAsType(source, R.id.buy_number_textView, "field 'buyNumberTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_textView, "field 'priceTextView'", TextView.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_price_textView, "field 'totalPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.miner_boat_textView, "method 'onViewClicked'");
    view2131689689 = view;
    // Both buttons use debounced listeners, so a fast second tap right after the first is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable for the second button; the field above keeps the first.
    view = Utils.findRequiredView(source, R.id.back_market_textView, "method 'onViewClicked'");
    view2131689690 = view;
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
    BoatOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a second unbind fails at the check above.
    this.target = null;

    target.orderNumberTextView = null;
    target.orderTimeTextView = null;
    target.logoImageView = null;
    target.nameTextView = null;
    target.buyNumberTextView = null;
    target.priceTextView = null;
    target.totalPriceTextView = null;

    // Both listeners are detached so the buttons stop calling into the closed activity.
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
  }
}

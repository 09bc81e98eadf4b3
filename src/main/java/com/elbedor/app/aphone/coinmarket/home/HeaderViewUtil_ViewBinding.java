/*
 * Connects a HeaderViewUtil to its top header layout and sends the verify button's clicks to
 * onViewClicked. The constructor looks up each view by id, assigns the target's fields and
 * installs the click listener. unbind clears the fields and removes that listener.
 * ButterKnife.bind in HeaderViewUtil.init creates this binding.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;

public class HeaderViewUtil_ViewBinding implements Unbinder {
  private HeaderViewUtil target;

  /**
   * Holds the verify button so unbind can detach its click listener; it is null after unbind.
   */
  private View view2131689839;

  @UiThread
  public HeaderViewUtil_ViewBinding(final HeaderViewUtil target, View source) {
    this.target = target;

    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.username_textView, "field 'usernameTextView'", TextView.class);
    target.invitationTextView = Utils.findRequiredViewAsType(source, R.id.invitation_textView, "field 'invitationTextView'", TextView.class);
    target.verifyStatusTextView = Utils.findRequiredViewAsType(source, R.id.verify_status_textView, "field 'verifyStatusTextView'", TextView.class);
    // A single lookup serves both the field and the @OnClick method, so its error text names both;
    // castView then requires a TextView.
    View view = Utils.findRequiredView(source, R.id.verify_textView, "field 'verifyTextView' and method 'onViewClicked'");
    target.verifyTextView = Utils.castView(view, R.id.verify_textView, "field 'verifyTextView'", TextView.class);
    view2131689839 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before they reach onViewClicked
    // on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.coinNumberTextView = Utils.findRequiredViewAsType(source, R.id.coin_number_textView, "field 'coinNumberTextView'", TextView.class);
    target.priceNumberTextView = Utils.findRequiredViewAsType(source, R.id.price_number_textView, "field 'priceNumberTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderViewUtil target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameTextView = null;
    target.invitationTextView = null;
    target.verifyStatusTextView = null;
    target.verifyTextView = null;
    target.coinNumberTextView = null;
    target.priceNumberTextView = null;

    // Removing the listener also drops its reference to the target, and the stored view is then
    // released.
    view2131689839.setOnClickListener(null);
    view2131689839 = null;
  }
}

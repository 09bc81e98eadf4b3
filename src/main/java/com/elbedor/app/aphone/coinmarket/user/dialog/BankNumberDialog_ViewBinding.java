/*
 * Binds the dialog's title and number fields and gives the OK and close views debouncing listeners
 * that both call onViewClicked with the clicked view. The two clickable views are held only by
 * this binding, so unbind can detach their listeners after clearing the target's fields. unbind
 * may run only once.
 */
package com.elbedor.app.aphone.coinmarket.user.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;

/**
 * Binds the title and the amount box and routes the OK and close clicks to onViewClicked.
 */
public class BankNumberDialog_ViewBinding implements Unbinder {
  private BankNumberDialog target;

  private View tvOkView;

  private View imCloseView;

  @UiThread
  public BankNumberDialog_ViewBinding(BankNumberDialog target) {
    // Looks views up from the dialog window's decor view, which must already hold the dialog's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankNumberDialog_ViewBinding(final BankNumberDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting the description, if the id is missing or the view is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // tv_ok and im_close are click sources only, never stored on the dialog; both pass their view,
    // so the handler has to tell OK from close by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    // Debouncing keeps a fast double tap on OK from reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_close, "method 'onViewClicked'");
    imCloseView = view;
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
    BankNumberDialog target = this.target;
    // Fails here on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNumber = null;

    // Each listener holds the dialog, so both are detached before their references are dropped.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    imCloseView.setOnClickListener(null);
    imCloseView = null;
  }
}

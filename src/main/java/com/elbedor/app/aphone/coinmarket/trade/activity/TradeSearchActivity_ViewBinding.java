/*
 * Fills the activity's keyword field and search button from its layout and sends the button's
 * clicks to onViewClicked. The binding keeps its own reference to the button so unbind can remove
 * the listener after clearing the two fields. unbind may run only once.
 */
package com.elbedor.app.aphone.coinmarket.trade.activity;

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
 * Binds the keyword box and the search button, whose click runs onViewClicked.
 */
public class TradeSearchActivity_ViewBinding implements Unbinder {
  private TradeSearchActivity target;

  private View tvSearchView;

  @UiThread
  public TradeSearchActivity_ViewBinding(TradeSearchActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeSearchActivity_ViewBinding(final TradeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if et_edit is absent or is not an EditText.
    target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEtEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    // Debouncing ignores a repeat tap that comes before the first is handled, so one press starts
    // one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since the search button is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeSearchActivity target = this.target;
    // Clearing target is what makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEdit = null;
    target.mTvSearch = null;

    // The listener holds the activity, so it is detached before the view reference is dropped.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

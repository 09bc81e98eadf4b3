/*
 * Extends the shared list binding with the search view. The superclass binds the inherited list
 * views from the same source first, then this class binds tv_search and its click. unbind reverses
 * the order: it clears this class's field and listener, then hands over to the superclass.
 */
package com.elbedor.app.aphone.coinmarket.trade;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.base.BaseListFragment_ViewBinding;

/**
 * Binds the list views through BaseListFragment_ViewBinding, then the search entry and its click.
 */
public class TradeTypeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private TradeTypeFragment target;

  private View tvSearchView;

  @UiThread
  public TradeTypeFragment_ViewBinding(final TradeTypeFragment target, View source) {
    // Must stay first so the inherited list fields are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    // The same view is both stored on the fragment and used as a click source, so one lookup
    // serves both.
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here because tv_search is the only view this class
        // wires.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TradeTypeFragment target = this.target;
    // A second unbind throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // Runs last, so the inherited bindings are cleared only after this class's field and listener
    // are gone.
    super.unbind();
  }
}

/*
 * Finds the refresh layout, wrapping recycler view and the empty-state image, text and container
 * in a source view and stores them in fields of a BaseListFragment; unbind nulls them again, and
 * it may run only once.
 */
package com.elbedor.app.aphone.coinmarket.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.widget.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the five list views of BaseListFragment. Subclasses without bindings of their own (e.g.
 * HomeFragment, TradeTimeFragment) are bound by this class; TradeTypeFragment's binding extends it.
 */
public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    // Kept so unbind clears the fields of the same fragment.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so every layout used with this binding needs all five ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mWrapRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrap_recycler_view, "field 'mWrapRecyclerView'", WrapRecyclerView.class);
    target.ivEmptyHint = Utils.findRequiredViewAsType(source, R.id.iv_empty_hint, "field 'ivEmptyHint'", ImageView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to views of the destroyed layout.
    target.mRefreshLayout = null;
    target.mWrapRecyclerView = null;
    target.ivEmptyHint = null;
    target.tvEmptyHint = null;
    target.llNoData = null;
  }
}

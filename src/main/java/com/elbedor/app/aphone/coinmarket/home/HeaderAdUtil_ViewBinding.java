/*
 * Connects a HeaderAdUtil to its header layout. The constructor looks up each view by id and
 * writes it straight into the target's fields, and unbind later sets them all back to null.
 * ButterKnife.bind in HeaderAdUtil.init creates this binding.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbedor.ui.view.BannerLayout;
import cn.elbedor.ui.view.NoScrollLineGridView;

import com.elbedor.app.aphone.coinmarket.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class HeaderAdUtil_ViewBinding implements Unbinder {
  private HeaderAdUtil target;

  @UiThread
  public HeaderAdUtil_ViewBinding(HeaderAdUtil target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if the id is missing from the layout or has the
    // wrong view type, so layout ids and fields must change together.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", BannerLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.topDivider = Utils.findRequiredView(source, R.id.divider_top, "field 'topDivider'");
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", LinearLayout.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.divider_bottom, "field 'bottomDivider'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.home_gridView, "field 'gridView'", NoScrollLineGridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notice_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderAdUtil target = this.target;
    // Calling unbind a second time throws; after the first call, every view field of the target is
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBanner = null;
    target.marqueeView = null;
    target.topDivider = null;
    target.noticeLayout = null;
    target.bottomDivider = null;
    target.gridView = null;
    target.recyclerView = null;
  }
}

/*
 * Binds the user page's two layout containers as fields and ten clickable text views that are not
 * stored on the fragment. This binding keeps a private reference to each of the ten so unbind can
 * remove its listener. Every click passes through a debouncing listener to target.onViewClicked
 * with the clicked view. Only a source-view constructor exists, because a fragment has no window
 * to search.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;

/**
 * Binds the header container and the transfer row, and routes the clicks of every item to
 * onViewClicked.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; nulling it is what makes a second unbind throw.
   */
  private UserFragment target;

  /**
   * References to views used only for clicks, one per clickable row, kept so unbind can detach
   * each listener.
   */
  private View userInfoView;

  private View userTeamView;

  private View userBoatView;

  private View userBankView;

  private View userGuadanView;

  private View userDingdanView;

  private View userShareView;

  private View userSettingView;

  private View userDownloadView;

  private View userTransformView;

  /**
   * source must be the fragment's inflated root; the ten click views and two containers are all
   * looked up under it.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting the description, if the id is missing or the view is
    // not a LinearLayout.
    target.userTopLinearLayout = Utils.findRequiredViewAsType(source, R.id.user_top_linearLayout, "field 'userTopLinearLayout'", LinearLayout.class);
    target.transformLinearLayout = Utils.findRequiredViewAsType(source, R.id.transform_linearLayout, "field 'transformLinearLayout'", LinearLayout.class);
    // The description names only the method because nothing is stored on the fragment; it appears
    // in the exception if this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.user_info_textView, "method 'onViewClicked'");
    userInfoView = view;
    // Debouncing drops a repeat tap that comes before the first is handled, so a double tap does
    // not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same method with its own view, so the handler has to tell the rows
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_team_textView, "method 'onViewClicked'");
    userTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_boat_textView, "method 'onViewClicked'");
    userBoatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bank_textView, "method 'onViewClicked'");
    userBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_guadan_textView, "method 'onViewClicked'");
    userGuadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_dingdan_textView, "method 'onViewClicked'");
    userDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_share_textView, "method 'onViewClicked'");
    userShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting_textView, "method 'onViewClicked'");
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_download_textView, "method 'onViewClicked'");
    userDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the ten; adding another row needs a field, a lookup and listener here, and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.user_transform_textView, "method 'onViewClicked'");
    userTransformView = view;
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
    UserFragment target = this.target;
    // A second call fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two live on the fragment; the ten click views were never assigned to it.
    target.userTopLinearLayout = null;
    target.transformLinearLayout = null;

    // Each anonymous listener holds the fragment, so every listener is removed before its
    // reference is dropped.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    userTeamView.setOnClickListener(null);
    userTeamView = null;
    userBoatView.setOnClickListener(null);
    userBoatView = null;
    userBankView.setOnClickListener(null);
    userBankView = null;
    userGuadanView.setOnClickListener(null);
    userGuadanView = null;
    userDingdanView.setOnClickListener(null);
    userDingdanView = null;
    userShareView.setOnClickListener(null);
    userShareView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    userDownloadView.setOnClickListener(null);
    userDownloadView = null;
    userTransformView.setOnClickListener(null);
    userTransformView = null;
  }
}

/*
 * Connects a HomeIntroAdapter.Holder to the views of one intro row. The constructor finds the
 * title text, content text and divider in source by id and stores them in the holder's fields.
 * unbind later sets those fields to null so the holder stops referencing the views.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;

public class HomeIntroAdapter$Holder_ViewBinding implements Unbinder {
  private HomeIntroAdapter.Holder target;

  @UiThread
  public HomeIntroAdapter$Holder_ViewBinding(HomeIntroAdapter.Holder target, View source) {
    this.target = target;

    target.introTitleTextView = Utils.findRequiredViewAsType(source, R.id.intro_title_textView, "field 'introTitleTextView'", TextView.class);
    target.introContentTextView = Utils.findRequiredViewAsType(source, R.id.intro_content_textView, "field 'introContentTextView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider_view, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIntroAdapter.Holder target = this.target;
    // unbind works once per binding: the first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introTitleTextView = null;
    target.introContentTextView = null;
    target.divider = null;
  }
}

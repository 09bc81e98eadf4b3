/*
 * Binds the activity's camera view, scan-line image and capture text view from its layout. The
 * capture view is both stored on the activity and given a debouncing listener that calls
 * onViewClicked. unbind clears the three fields and the listener and may run only once.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;
import com.google.android.cameraview.CameraView;

/**
 * Binds the camera, the scan line and the capture button, whose click runs onViewClicked.
 */
public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View startCameraView;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // Searches the window's decor view, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    // The layout must declare this id as a CameraView or a subclass of it, or the lookup throws
    // IllegalStateException.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.scan_line_imageView, "field 'scanLine'", ImageView.class);
    // One lookup serves both uses: the view is cast to TextView for takeTextView and also receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.start_camera, "field 'takeTextView' and method 'onViewClicked'");
    target.takeTextView = Utils.castView(view, R.id.start_camera, "field 'takeTextView'", TextView.class);
    startCameraView = view;
    // Debouncing ignores a second tap that comes before the first is handled, so one press starts
    // one capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since start_camera is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyActivity target = this.target;
    // Clearing target below makes a repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.scanLine = null;
    target.takeTextView = null;

    // The listener holds the activity, so it is removed before the reference is dropped.
    startCameraView.setOnClickListener(null);
    startCameraView = null;
  }
}

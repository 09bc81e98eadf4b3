/*
 * Takes MotionEvents, reports whether scaling or dragging is under way, and notifies an
 * OnGestureListener.
 */
package cn.elbedor.vendor.view.photo.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);
}

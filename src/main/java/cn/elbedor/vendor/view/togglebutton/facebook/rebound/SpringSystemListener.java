package cn.elbedor.vendor.view.togglebutton.facebook.rebound;

/**
 * The basic progression of an {@link Spring}.
 *
 * <p>A {@link Spring} will progress from {@link #onBeforeIntegrate(BaseSpringSystem)}
 * to {@link #onAfterIntegrate(BaseSpringSystem)} one or more times and finally to
 * {@link SpringListener#onSpringAtRest(Spring)}.
 *
 * <p>The SpringSystemListener is useful if you need to do finer-grained
 * actions like updating your spring value, perform interpolations, etc. Else,
 * use the simpler {@link SpringListener}.
 */

public interface SpringSystemListener {

  /**
   * Called before spring integrates. When you receive this callback,
   * you can set any spring's target value(s). You could also set spring's
   * value in this callback if you want to reset the spring.
   */
  public void onBeforeIntegrate(BaseSpringSystem springSystem);

  /**
   * Called after spring integrates. When you receive this callback,
   * you can read any spring's value(s) and correspondingly update your UI.
   */
  public void onAfterIntegrate(BaseSpringSystem springSystem);
}

package cn.elbedor.vendor.view.togglebutton.facebook.rebound;

/**
 * The basic progression of an {@link Spring}.
 *
 * <p>A {@link Spring} will progress from {@link #onSpringActivate(Spring)}
 * to {@link #onSpringUpdate(Spring)} one or more times and finally to
 * {@link #onSpringAtRest(Spring)}.
 *
 * <p>Note that the activate event will be fired each and every time the
 * spring is set to begin a new spring sequence even if the spring is going to
 * be set to the current spring's endValue.
 */
public interface SpringListener {

  /** Called whenever the spring is at rest. */
  public void onSpringAtRest(Spring spring);

  /**
   * Called whenever the spring activates. This means that it was previously
   * at rest and now has a new target endValue that is different from the
   * current value.
   */
  public void onSpringActivate(Spring spring);

  /**
   * Called each time the spring is evaluated. Note that the frequency of this
   * callback is related to the dynamics of the spring that is configured and
   * the time delta between each integration of the spring key values which may
   * be impacted by jank.
   */
  public void onSpringUpdate(Spring spring);

  /**
   * Called when the spring's end state has changed. This means that the
   * spring was already active and then the end state was changed. This also
   * occurs when a spring goes directly from being at rest to a new,
   * different endValue. It is a way to observe when a spring "changes
   * directions". This event will then be immediately followed by an
   * onSpringUpdate call, the one exception being when the new value happens to
   * be exactly the same as the old value. When that happens the spring will
   * come to rest without an additional call to onSpringUpdate.
   */
  public void onSpringEndStateChange(Spring spring);
}

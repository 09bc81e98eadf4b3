package cn.elbedor.vendor.view.togglebutton.facebook.rebound;

/**
 * Drives a {@link BaseSpringSystem} by calling its loop with the elapsed time until it is idle.
 */
public abstract class SpringLooper {

  protected BaseSpringSystem mSpringSystem;

  /** Starts looping the spring system. */
  public abstract void start();

  /** Stops looping the spring system. */
  public abstract void stop();
}

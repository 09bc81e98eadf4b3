package cn.elbedor.vendor.view.togglebutton.facebook.rebound;

/**
 * The system a {@link SpringLooper} steps. This copy integrates no springs of its own, so each loop leaves it idle.
 */
public class BaseSpringSystem {

  private boolean mIdle = true;

  /** Whether no spring is moving. */
  public boolean getIsIdle() {
    return mIdle;
  }

  /**
   * One step of the simulation at the given elapsed time; with nothing moving the system is idle.
   */
  public void loop(long ellapsedMillis) {
    mIdle = true;
  }
}

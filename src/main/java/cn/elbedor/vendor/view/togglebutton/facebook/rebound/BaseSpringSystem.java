package cn.elbedor.vendor.view.togglebutton.facebook.rebound;

/**
 * The system a {@link SpringLooper} steps. This copy integrates no springs of its own, so each loop leaves it idle
 * and stops the looper.
 */
public class BaseSpringSystem {

  private final SpringLooper mSpringLooper;
  private boolean mIdle = true;

  public BaseSpringSystem(SpringLooper springLooper) {
    mSpringLooper = springLooper;
    mSpringLooper.setSpringSystem(this);
  }

  /** Whether no spring is moving. */
  public boolean getIsIdle() {
    return mIdle;
  }

  /**
   * One step of the simulation at the given elapsed time; with nothing moving the system is idle and the looper
   * stops.
   */
  public void loop(long ellapsedMillis) {
    mIdle = true;
    mSpringLooper.stop();
  }
}

package cn.elbedor.vendor.view.togglebutton.facebook.rebound;

/**
 * A {@link SpringLooper} that steps the spring system forward by the user-provided time
 * delta every time {@link #step} is called.
 * <p/>
 * This looper is useful for Automation or other UI tests since it will always step your
 * simulation by the same delta, so you can rely on it to run the simulation the same
 * way each time.
 */
public class SteppingLooper extends SpringLooper {

  private long mLastTime;
  private boolean mStarted;

  @Override
  public void start() {
    // Each start restarts the simulated clock at zero.
    mStarted = true;
    mLastTime = 0;
  }

  /**
   * Advances simulated time only by the given delta: deltas 16 then 16 call loop(16) then
   * loop(32). Returns false while stopped or without a spring system, otherwise whether the system
   * is idle.
   */
  public boolean step(long timeDelta) {
    boolean idle = false;
    if ((mSpringSystem != null) && (mStarted)) {
      long time = mLastTime + timeDelta;
      mSpringSystem.loop(time);
      mLastTime = time;
      idle = mSpringSystem.getIsIdle();
    }
    return idle;
  }

  @Override
  public void stop() {
    mStarted = false;
  }

}

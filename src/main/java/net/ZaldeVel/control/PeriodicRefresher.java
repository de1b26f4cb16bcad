/*
 * Refreshes a ClockDisplay gauge whenever more than 60 seconds, measured in nanoseconds, have
 * passed since the last refresh; scene changes are ignored.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.ClockDisplay;

public final class PeriodicRefresher extends BaseEffectControl {
  /**
   * Starts at −1, so the first refresh comes only once currentTime + 1 exceeds 6e10 ns, not on the
   * first update.
   */
  private long lastTime = -1;
  private static PeriodicRefresher instance = null;

  private PeriodicRefresher() {}

  public final static PeriodicRefresher getInstance() {
    if (instance == null) instance = new PeriodicRefresher();
    return instance;
  }

  @Override
  public final void onSceneChanged(net.ZaldeVel.model.HeliModel source, int mode) {}

  @Override
  protected final Gauge createEffect(HudLayout parentNode) {
    return new ClockDisplay(parentNode, this);
  }

  @Override
  protected final void updateEffect(long currentTime, long deltaT) {
    // Time to refresh
    if (currentTime - lastTime > 60l*(long)1e9) {
      lastTime = currentTime;
      ((ClockDisplay)effect).refresh();
    }
  }
}

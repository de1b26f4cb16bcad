/*
 * Passes index 1 of the three values the model's getTransform fills to an AltimeterDisplay on
 * every update, with no throttling. The model comes from onSceneChanged with mode 1, other modes
 * leave the previous one in place, and nothing is shown until one is set.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.AltimeterDisplay;

/**
 * Passes the second transform value of the source on to its gauge
 */

public final class RotationUpdater extends BaseEffectControl {
  private static RotationUpdater instance = null;
  private net.ZaldeVel.model.HeliModel source;

  /**
   * Reused buffer refilled each update; only index 1 is passed on.
   */
  private float[] transform = new float[3];

  public final static RotationUpdater getInstance() {
    if (instance == null) instance = new RotationUpdater();
    return instance;
  }

  @Override
  public final void onSceneChanged(net.ZaldeVel.model.HeliModel source, int mode) {
    if (mode == 1) this.source = source;
  }

  @Override
  protected final Gauge createEffect(HudLayout parentNode) {
    return new AltimeterDisplay(parentNode, this);
  }

  @Override
  protected final void updateEffect(long currentTime, long deltaT) {
    if (source != null) {
      source.getTransform(transform);
      ((AltimeterDisplay)effect).setAltitude(transform[1]);
    }
  }
}

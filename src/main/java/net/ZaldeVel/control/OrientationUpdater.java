/*
 * Feeds a SimplePositionDisplay gauge with three transform values from the scene model, at most
 * once per 100 ms. The constructor registers the singleton with ListenerRegistry. onSceneChanged
 * with mode 1 sets the model to read and other modes keep the previous one, while onStateChanged
 * resets the gauge once it exists.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.SimplePositionDisplay;

public final class OrientationUpdater extends BaseEffectControl implements net.ZaldeVel.app.FocusListener {
  private net.ZaldeVel.model.HeliModel source;
  private static OrientationUpdater instance = null;

  private long lastTime, interval = (long)(1e9/10); // 10 updates per second
  private float[] transformValues = new float[3];

  private OrientationUpdater() {
    net.ZaldeVel.app.ListenerRegistry.getInstance().addListener(this);
  }

  public final static OrientationUpdater getInstance() {
    if (instance == null) instance = new OrientationUpdater();
    return instance;
  }

  @Override
  public final void onSceneChanged(net.ZaldeVel.model.HeliModel source, int mode) {
    if (mode == 1) this.source = source;
  }

  @Override
  public final void onStateChanged(boolean back) {
    // Reset the gauge
    if (effect != null) ((SimplePositionDisplay) effect).onStop();
  }

  @Override
  protected final Gauge createEffect(HudLayout parentNode) {
    return new SimplePositionDisplay(parentNode, this);
  }

  @Override
  protected final void updateEffect(long currentTime, long deltaT) {
    // interval is 1e8 ns and lastTime starts at 0, so the first sample is taken once currentTime
    // exceeds 1e8, then on each update more than 100 ms after the previous sample.
    if (source != null && currentTime > lastTime + interval) {
      lastTime = currentTime;
      source.setTransformValues(transformValues);
      ((SimplePositionDisplay)effect).addSample(transformValues[0], transformValues[1], transformValues[2]);
    }
  }
}

/*
 * Drives a StallDisplay2 gauge with the bearing and a scaled distance of a tracked emitter,
 * relative to the yaw of camera 1. onSceneChanged with mode 1 tracks the model's body when it is
 * an EmitterSource and keeps the previous target otherwise, and any other mode clears it.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.StallDisplay2;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;

/**
 * Radar
 */

public final class TargetTracker extends BaseEffectControl {
  private static TargetTracker instance = null;

  private net.ZaldeVel.smoke.EmitterSource target = null;
  private Tuple3f position = new Tuple3f();

  public final static TargetTracker getInstance() {
    if (instance == null) instance = new TargetTracker();
    return instance;
  }

  @Override
  public final void onSceneChanged(net.ZaldeVel.model.HeliModel source, int mode) {
    if (mode == 1) {
      if (source != null &&
          source.getBody() instanceof net.ZaldeVel.smoke.EmitterSource) {
        target = (net.ZaldeVel.smoke.EmitterSource)source.getBody();
      }
    }
    else target = null;
  }

  @Override
  protected final Gauge createEffect(HudLayout parentNode) {
    return new StallDisplay2(parentNode, this);
  }

  @Override
  protected final void updateEffect(long currentTime, long deltaT) {
    if (target != null) {
      // position is replaced by the tuple getOrigin returns rather than filled in place.
      position = target.getOrigin();

      final float angle = FastMath.atan2(position.getX(), position.getZ()) -
        CameraController.getInstance(1).getYaw();
      // Horizontal distance d maps to 0.2 + 0.3·d capped at 1: d = 2 gives 0.8, and any d from
      // about 2.67 gives 1.
      float  distance = 0.2f + 0.3f * FastMath.sqrt(position.getX()*position.getX() +
                                                    position.getZ()*position.getZ());
      if (distance > 1.f) distance = 1.f;

      ((StallDisplay2)effect).update(distance, angle);
    }
  }
}

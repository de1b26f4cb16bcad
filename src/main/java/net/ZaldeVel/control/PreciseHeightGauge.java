package net.ZaldeVel.control;

import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.model.HeliModel;

import org.openmali.vecmath2.Vector3f;

/**
 * Measures the current model's height above the terrain below it on every frame.
 */
public final class PreciseHeightGauge extends UpdateTask
{
  /**
   * Created on first use in getInstance, without locking.
   */
  private static PreciseHeightGauge instance = null;

  private float height;

  public static PreciseHeightGauge getInstance()
  {
    if (instance == null)
    {
      instance = new PreciseHeightGauge();
    }

    return instance;
  }

  @Override
  public final void update(long clock, long elapsedTime)
  {
    HeliModel model = ((HudLayout) MainApp.getUtilities()).getCamera2().getHelicopter();
    // With no model or body the height keeps its last value, 0 before the first measurement.
    if ((model != null) && (model.getBody() != null))
    {
      Vector3f position = model.getBody().getPosition();
      // Model Y minus terrain height at its X and Z: Y 12.5 over terrain at 10 gives 2.5; negative
      // below the sampled terrain.
      this.height = position.getY() - TriangleDebugRenderer.sampleHeight(position.getX(), position.getZ());
    }
  }

  /** Height of the model above the terrain, in metres, as of the last frame. */
  public final float getHeight()
  {
    return this.height;
  }
}

/*
 * Shows the view 1 model's horizontal speed as a whole number on a SpeedPanel, recomputed on each
 * effect update from the body's world velocity. The vertical component plays no part.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.SpeedPanel;
import net.ZaldeVel.model.HeliModel;

import org.openmali.FastMath;

public final class VelocityGauge extends BaseEffectControl
{
  private static VelocityGauge instance = null;
  
  private HeliModel vehicle = null;
  
  public static VelocityGauge getInstance()
  {
    if (instance == null)
    {
      instance = new VelocityGauge();
    }
    
    return instance;
  }
  
  @Override
  public final void onSceneChanged(HeliModel model, int viewId)
  {
    if (viewId == 1)
    {
      // Cleared before the null check, so a null model stops the updates.
      this.vehicle = null;
      if (model != null)
      {
        this.vehicle = model;
      }
    }
  }
  
  @Override
  protected final Gauge createEffect(HudLayout layout)
  {
    return new SpeedPanel(layout, this);
  }
  
  @Override
  protected final void updateEffect(long time, long delta)
  {
    // Example: x 3 and z 4 give 5 m/s, times 3.6 gives 18, whatever y is; the result is rounded to
    // the nearest integer.
    if (this.vehicle != null)
    {
      // horizontal speed converted from m/s to km/h
      ((SpeedPanel)this.effect).setValue(Math.round(3.6F * FastMath.sqrt(this.vehicle.getBody().getWorldVelocity().getX() * this.vehicle.getBody().getWorldVelocity().getX() + this.vehicle.getBody().getWorldVelocity().getZ() * this.vehicle.getBody().getWorldVelocity().getZ())));
    }
  }
}

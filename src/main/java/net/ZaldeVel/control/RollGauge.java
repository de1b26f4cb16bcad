/*
 * Reads the view 1 model's transform into a reused three-float array on each effect update and
 * shows its middle element on a DistancePanel. onSceneChanged replaces or clears the model, and
 * only for view 1.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.DistancePanel;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.model.HeliModel;

/**
 * Shows the view 1 model's height (its transform's index 1), rounded to a whole number.
 */
public final class RollGauge extends BaseEffectControl
{
  private static RollGauge instance = null;
  
  private HeliModel vehicle = null;
  /**
   * Reused on every update; getTransform writes into it.
   */
  private float[] angles = new float[3];
  
  private RollGauge()
  {
  }
  
  public static RollGauge getInstance()
  {
    if (instance == null)
    {
      instance = new RollGauge();
    }
    
    return instance;
  }
  
  @Override
  public final void onSceneChanged(HeliModel model, int viewId)
  {
    if (viewId == 1)
    {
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
    return new DistancePanel(layout, this);
  }
  
  @Override
  protected final void updateEffect(long time, long delta)
  {
    if (this.vehicle != null)
    {
      // The element is rounded with Math.round, which rounds halves up: 12.5 shows 13 and -2.5
      // shows -2.
      this.vehicle.getTransform(this.angles);
      ((DistancePanel)this.effect).setValue(Math.round(this.angles[1]));
    }
  }
}

/*
 * Feeds the vertical component of the view 1 vehicle body's world velocity to a HeightGaugeView as
 * its vario reading on each effect update.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.HeightGaugeView;
import net.ZaldeVel.model.HeliModel;

public final class HeightGauge extends BaseEffectControl
{
  private static HeightGauge instance = null;
  
  private HeliModel vehicle;
  
  public static HeightGauge getInstance()
  {
    if (instance == null)
    {
      instance = new HeightGauge();
    }
    
    return instance;
  }
  
  @Override
  public final void onSceneChanged(HeliModel model, int viewId)
  {
    if (viewId == 1)
    {
      // The model is stored as given, so a null model stops the updates until another view 1 scene
      // change supplies one.
      this.vehicle = model;
    }
  }
  
  @Override
  protected final Gauge createEffect(HudLayout layout)
  {
    return new HeightGaugeView(layout, this);
  }
  
  @Override
  protected final void updateEffect(long time, long delta)
  {
    if (this.vehicle != null)
    {
      ((HeightGaugeView)this.effect).setVario(this.vehicle.getBody().getWorldVelocity().getY());
    }
  }
}

/*
 * Shows a heading angle in whole degrees on a CompassPanel. It is computed on each update from the
 * orientation of the view 1 vehicle body, copied into a reused jME Matrix3f.
 */
package net.ZaldeVel.control;

import com.jme3.math.Matrix3f;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.CompassPanel;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.model.HeliModel;

import org.openmali.FastMath;

public final class YawGauge extends BaseEffectControl
{
  private static YawGauge instance = null;
  
  private VehicleBase source = null;
  private Matrix3f rotation = new Matrix3f();
  
  private YawGauge()
  {
  }
  
  public static YawGauge getInstance()
  {
    if (instance == null)
    {
      instance = new YawGauge();
    }
    
    return instance;
  }
  
  @Override
  public final void onSceneChanged(HeliModel model, int viewId)
  {
    if (viewId == 1)
    {
      this.source = null;
      if (model != null)
      {
        this.source = model.getBody();
      }
    }
  }
  
  @Override
  protected final Gauge createEffect(HudLayout layout)
  {
    return new CompassPanel(layout, this);
  }
  
  @Override
  protected final void updateEffect(long time, long delta)
  {
    if (this.source != null)
    {
      this.source.copyOrientationToJme(this.rotation);
      
      // asin of element (1,0) spans only -π/2..π/2, so the shown value stays within -90..90; for
      // example, 0.5 gives 0.5236 rad and shows 30.
      float yawAngle = FastMath.asin(this.rotation.get(1, 0));
      
      ((CompassPanel)this.effect).setValue(Math.round(yawAngle * 57.295776F));
    }
  }
}

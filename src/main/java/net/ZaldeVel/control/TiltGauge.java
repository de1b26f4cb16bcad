/*
 * Shows a tilt angle in whole degrees on a NumberPanel. It is computed on each update from the
 * orientation of the view 1 vehicle body, copied into a reused jME Matrix3f.
 */
package net.ZaldeVel.control;

import com.jme3.math.Matrix3f;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.NumberPanel;
import net.ZaldeVel.model.HeliModel;

import org.openmali.FastMath;

public final class TiltGauge extends BaseEffectControl
{
  private static TiltGauge instance = null;
  
  private VehicleBase source = null;
  private Matrix3f rotation = new Matrix3f();
  
  private TiltGauge()
  {
  }
  
  public static TiltGauge getInstance()
  {
    if (instance == null)
    {
      instance = new TiltGauge();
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
    return new NumberPanel(layout, this);
  }
  
  @Override
  protected final void updateEffect(long time, long delta)
  {
    if (this.source != null)
    {
      this.source.copyOrientationToJme(this.rotation);
      
      // asin of element (1,2) spans -π/2..π/2, and the absolute value keeps 0..π/2.
      float tiltAngle = Math.abs(FastMath.asin(this.rotation.get(1, 2)));
      
      // fold the angle into the range 0..90 degrees
      if (Math.signum(this.rotation.get(1, 1)) < 0.0F)
      {
        tiltAngle = 3.1415927F - tiltAngle;
      }
      
      // Trace: asin gives 0.5 rad; if (1,1) is negative it becomes 2.6416, which is at least π/2
      // and goes back to 0.5, shown as round(28.65) = 29. A zero (1,1) has signum 0 and is not
      // flipped.
      if (tiltAngle >= 1.5707964F)
      {
        tiltAngle = 3.1415927F - tiltAngle;
      }
      
      ((NumberPanel)this.effect).setValue(Math.round(tiltAngle * 57.295776F));
    }
  }
}

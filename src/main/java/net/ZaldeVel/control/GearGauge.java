/*
 * Shows a mode number for the view 1 vehicle body on a ModePanel. onSceneChanged picks the body,
 * and updateEffect, run on each effect update, chooses the number. If the body is a ValueSource,
 * the number is its size(). Otherwise it is the negated idle-up level read from FlightModeFlags.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.ValueSource;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.ModePanel;
import net.ZaldeVel.model.HeliModel;

public final class GearGauge extends BaseEffectControl
{
  private static GearGauge instance = null;
  
  private VehicleBase source = null;
  private float[] values = new float[3];
  /**
   * Holds the last mode number chosen; -5 is shown when there is no model or when no idle-up level
   * from 1 to 4 is active.
   */
  private int gear = 99;
  
  public static GearGauge getInstance()
  {
    if (instance == null)
    {
      instance = new GearGauge();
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
      else
      {
        // With no model, -5 is pushed to the panel at once, because updateEffect does nothing
        // while source is null and would leave the previous mode on screen.
        this.gear = -5;
        
        if (this.effect != null)
        {
          ((ModePanel)this.effect).setMode(this.gear);
        }
      }
    }
  }

  @Override
  protected final Gauge createEffect(HudLayout layout) {
    return new ModePanel(layout, this);
  }

  @Override
  protected final void updateEffect(long time, long delta) {
    int newGear;

    if (this.source != null) {
      if ((this.source instanceof ValueSource)) {
        newGear = ((ValueSource)this.source).size();
      } else {
        int i = 0;

        try {
          // Any exception from the idle-up lookup leaves i at 0, which falls to the default case
          // and shows -5.
          i = FlightModeFlags.getActiveIdleUp();
        }
        catch (Exception ignored)
        {
        }

        // Idle-up levels 1 to 4 map to -1 to -4, so level 3 shows -3; every other value, including
        // 0, shows -5.
        switch (i) {
        case 1:
          newGear = -1;
          break;
        case 2:
          newGear = -2;
          break;
        case 3:
          newGear = -3;
          break;
        case 4:
          newGear = -4;
          break;
        default:
          newGear = -5;
        }

      }

      if (newGear != this.gear)
      {
        this.gear = newGear;
      }

      ((ModePanel)this.effect).setMode(newGear);
    }
  }
}

/*
 * Plots the view 1 model's speed on a PositionGraph, pushing at most one sample per interval of
 * the time argument. Creating the singleton registers it with the ListenerRegistry, and every
 * focus state change, either way, resets the graph.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.PositionGraph;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.app.FocusListener;
import net.ZaldeVel.app.ListenerRegistry;

public final class SpeedGauge extends BaseEffectControl implements FocusListener
{
  private HeliModel vehicle;
  
  private static SpeedGauge instance = null;
  private long lastTime;
  /**
   * Gap, in the units of the time argument, that must be exceeded between two samples.
   */
  private long interval = 100000000L;
  private float[] buffer = new float[3];
  
  private SpeedGauge()
  {
    ListenerRegistry.getInstance().addListener(this);
  }
  
  public static SpeedGauge getInstance()
  {
    if (instance == null)
    {
      instance = new SpeedGauge();
    }
    
    return instance;
  }
  
  @Override
  public final void onSceneChanged(HeliModel model, int viewId)
  {
    if (viewId == 1)
    {
      this.vehicle = model;
    }
  }
  
  @Override
  public final void onStateChanged(boolean state)
  {
    if (this.effect != null)
    {
      ((PositionGraph) this.effect).reset();
    }
  }
  
  @Override
  protected final Gauge createEffect(HudLayout layout)
  {
    return new PositionGraph(layout, this);
  }
  
  @Override
  protected final void updateEffect(long time, long delta)
  {
    if (this.vehicle != null)
    {
      // lastTime starts at 0, so the first sample is pushed once time exceeds 100000000. With
      // times 0, 60000000 and 120000000, only the last one pushes, and the next needs more than
      // 220000000.
      if (time > this.lastTime + this.interval)
      {
        this.lastTime = time;
        ((PositionGraph)this.effect).pushSample(this.vehicle.getSpeed());
      }
    }
  }
}

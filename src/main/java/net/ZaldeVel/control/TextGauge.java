/*
 * Passes text to a TextPanel from the frame loop: setText stores it as pending, and the next
 * effect update hands it over and clears it.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.TextPanel;
import net.ZaldeVel.model.HeliModel;

public final class TextGauge extends BaseEffectControl
{
  private static TextGauge instance = null;
  
  private String pendingText = null;
  
  public static TextGauge getInstance()
  {
    if (instance == null)
    {
      instance = new TextGauge();
    }
    
    return instance;
  }
  
  @Override
  public final void onSceneChanged(HeliModel model, int viewId)
  {
  }
  
  @Override
  protected final Gauge createEffect(HudLayout layout)
  {
    return new TextPanel(layout, this);
  }
  
  @Override
  protected final void updateEffect(long time, long delta)
  {
    if (this.pendingText != null)
    {
      ((TextPanel)this.effect).setText2(this.pendingText);
      // Only the last text set between two updates is shown, and the panel keeps it until a new
      // one arrives; setText(null) cancels a pending text.
      this.pendingText = null;
    }
  }
  
  public final void setText(String text)
  {
    this.pendingText = text;
  }
}

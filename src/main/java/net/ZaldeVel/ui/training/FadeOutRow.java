/*
 * Lays out a scaled 22 pixel row with the fade-out slider on the left 70 percent and its readout
 * on the right 30.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FadeOutRow
  extends PanelBuilder
{
  private DynamicColumn parent;
  
  FadeOutRow(DynamicColumn parent)
  {
    this.parent = parent;
    
    childLayoutHorizontal();
    height(22.0F * MainApp.resolutionScale + "px");
    




    panel(new FadeOutSliderCell(this));
    

    panel(new FadeOutValuePanel(this));
  }
}

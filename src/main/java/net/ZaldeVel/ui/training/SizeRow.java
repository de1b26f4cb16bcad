/*
 * Lays out a scaled 22 pixel row with the size slider cell at 70 percent and its readout at 30
 * percent.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SizeRow
  extends PanelBuilder
{
  private DynamicColumn parent;
  
  SizeRow(DynamicColumn parent)
  {
    this.parent = parent;
    
    childLayoutHorizontal();
    height(22.0F * MainApp.resolutionScale + "px");
    




    panel(new SizeSliderCell(this));
    

    panel(new SizeValuePanel(this));
  }
}

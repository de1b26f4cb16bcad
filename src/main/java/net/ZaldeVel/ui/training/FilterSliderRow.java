/*
 * Lays out a scaled 22 pixel row that pairs the filter slider cell at 70 percent with its readout
 * panel at 30 percent.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FilterSliderRow
  extends PanelBuilder
{
  private DynamicColumn parent;
  
  FilterSliderRow(DynamicColumn parent)
  {
    this.parent = parent;
    
    childLayoutHorizontal();
    height(22.0F * MainApp.resolutionScale + "px");
    




    panel(new FilterSliderCell(this));
    

    panel(new FilterValuePanel(this));
  }
}

/*
 * Holds the size slider with id "sliderDynamicSize" in a horizontal cell at 70 percent width,
 * indented by a scaled 10 pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SizeSliderCell
  extends PanelBuilder
{
  private SizeRow parent;
  
  SizeSliderCell(SizeRow parent)
  {
    this.parent = parent;
    

    width("70%");
    


    childLayoutHorizontal();
    paddingLeft(10.0F * MainApp.resolutionScale + "px");
    

    control(new SizeSlider2(this, "sliderDynamicSize", false));
  }
}

/*
 * Holds the filter slider with id "sliderDynamicTimeConstantFilter" in a horizontal cell at 70
 * percent width, indented by a scaled 10 pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FilterSliderCell
  extends PanelBuilder
{
  private FilterSliderRow parent;
  
  FilterSliderCell(FilterSliderRow parent)
  {
    this.parent = parent;
    

    width("70%");
    


    childLayoutHorizontal();
    paddingLeft(10.0F * MainApp.resolutionScale + "px");
    

    control(new FilterSlider(this, "sliderDynamicTimeConstantFilter", false));
  }
  
}

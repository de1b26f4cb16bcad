/*
 * Holds the fade-out slider in a horizontal cell that takes 70 percent of the row, indented by a
 * scaled 10 pixels on the left.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FadeOutSliderCell
  extends PanelBuilder
{
  private FadeOutRow parent;
  
  FadeOutSliderCell(FadeOutRow parent)
  {
    this.parent = parent;
    

    width("70%");
    


    childLayoutHorizontal();
    paddingLeft(10.0F * MainApp.resolutionScale + "px");
    

    control(new FadeOutSlider(this, "sliderDynamicTimeConstantFadeOut", false));
  }
}

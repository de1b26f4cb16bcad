/*
 * Configures channel 4's vertical slider. It spans -100 to 100 in steps of 1 and starts at 0,
 * which gives 201 positions. Its height is 100 pixels times MainApp.resolutionScale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Channel4SliderBuilder extends SliderBuilder
{
  private Channel4PanelBuilder parent;
  
  Channel4SliderBuilder(Channel4PanelBuilder parentBuilder, String id, boolean vertical)
  {
    super(id, true);
    parent = parentBuilder;
    alignCenter();
    height(100.0F * MainApp.resolutionScale + "px");
    min(-100.0F);
    max(100.0F);
    initial(0.0F);
    stepSize(1.0F);
    buttonStepSize(1.0F);
  }
}

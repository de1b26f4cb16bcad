/*
 * Builds channel 4's column in the controller row as a vertical stack: a percent label on top, a
 * vertical slider in the middle and a throttle label below, in call order.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Channel4PanelBuilder extends PanelBuilder
{
  private ControllerListPanelBuilder parent;
  
  Channel4PanelBuilder(ControllerListPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    
    text(new Channel4PercentTextBuilder(this, "#controller4Percent"));
    control(new Channel4SliderBuilder(this, "#slider4", true));
    text(new Channel4ThrottleTextBuilder(this, "#controller4Throttle"));
  }
}

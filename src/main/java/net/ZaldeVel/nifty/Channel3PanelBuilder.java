/*
 * Builds channel 3's column in the controller row as a vertical stack: a percent label on top, a
 * vertical slider in the middle and a throttle label below, in call order.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Channel3PanelBuilder extends PanelBuilder
{
  private ControllerListPanelBuilder parent;
  
  Channel3PanelBuilder(ControllerListPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    
    text(new Channel3PercentTextBuilder(this, "#controller3Percent"));
    control(new Channel3SliderBuilder(this, "#slider3", true));
    text(new Channel3ThrottleTextBuilder(this, "#controller3Throttle"));
  }
}

/*
 * Builds channel 2's column in the controller row as a vertical stack: a percent label on top, a
 * vertical slider in the middle and a throttle label below, in call order.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Channel2PanelBuilder extends PanelBuilder
{
  private ControllerListPanelBuilder parent;
  
  Channel2PanelBuilder(ControllerListPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    
    text(new Channel2PercentTextBuilder(this, "#controller2Percent"));
    control(new Channel2SliderBuilder(this, "#slider2", true));
    text(new Channel2ThrottleTextBuilder(this, "#controller2Throttle"));
  }
}

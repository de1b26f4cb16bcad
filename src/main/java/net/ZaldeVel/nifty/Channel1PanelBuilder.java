/*
 * Builds channel 1's column in the controller row as a vertical stack: a percent label on top, a
 * vertical slider in the middle and a throttle label below, in call order.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Channel1PanelBuilder extends PanelBuilder
{
  private ControllerListPanelBuilder parent;
  
  Channel1PanelBuilder(ControllerListPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    
    text(new Channel1PercentTextBuilder(this, "#controller1Percent"));
    control(new Channel1SliderBuilder(this, "#slider1", true));
    text(new Channel1ThrottleTextBuilder(this, "#controller1Throttle"));
  }
}

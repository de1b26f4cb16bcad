/*
 * Builds channel 0's column in the controller row as a vertical stack: a percent label on top, a
 * vertical slider in the middle and a throttle label below, in call order.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Channel0PanelBuilder extends PanelBuilder
{
  private ControllerListPanelBuilder parent;
  
   Channel0PanelBuilder(ControllerListPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    
    text(new Channel0PercentTextBuilder(this, "#controller0Percent"));
    control(new Channel0SliderBuilder(this, "#slider0", true));
    text(new Channel0ThrottleTextBuilder(this, "#controller0Throttle"));
  }
}

/*
 * Builds a horizontal row that does not take focus. It holds the channel column list on the left
 * and a 125-pixel square image on the right, in call order.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MainPanelBuilder
  extends PanelBuilder
{
  private ThrottleCurvePanel parent;
  
  MainPanelBuilder(ThrottleCurvePanel parentBuilder)
  {
    parent = parentBuilder;
    childLayoutHorizontal();
    focusable(false);
    panel(new ControllerListPanelBuilder(this));
    image(new MainImageBuilder(this, "#image"));
  }
}

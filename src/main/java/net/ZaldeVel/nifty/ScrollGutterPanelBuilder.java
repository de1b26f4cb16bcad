/*
 * Builds an empty spacer that does not take focus, 15 pixels wide times the resolution scale,
 * between the list panel and the image. Its height "*" makes it fill the row's remaining height.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ScrollGutterPanelBuilder
  extends PanelBuilder
{
  private ListContainerPanelBuilder parent;
  
  ScrollGutterPanelBuilder(ListContainerPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    width(15.0F * MainApp.resolutionScale + "px");
    focusable(false);
    height("*");
  }
}

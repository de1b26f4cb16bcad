/*
 * Builds a panel 1 pixel tall times the resolution scale that sits between channel columns 1 and 2
 * in the controller row. It sets no width.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Separator2PanelBuilder extends PanelBuilder
{
  private ControllerListPanelBuilder parent;
  
  Separator2PanelBuilder(ControllerListPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    height(1.0F * MainApp.resolutionScale + "px");
    childLayoutVertical();
  }
}

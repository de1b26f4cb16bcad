/*
 * Builds an empty full-width strip, 3 pixels tall times the resolution scale, that separates the
 * selection header from the list row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder
  extends PanelBuilder
{
  private NewSelectionPanelBuilder parent;
  
  SpacerPanelBuilder(NewSelectionPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    height(3.0F * MainApp.resolutionScale + "px");
    width("100%");
  }
}

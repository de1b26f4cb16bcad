/*
 * Builds an empty full-width strip, 3 pixels tall times the resolution scale, that separates the
 * filter header from the first check group.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FilterSpacerPanelBuilder
  extends PanelBuilder
{
  private FilterPanelBuilder parent;
  
  FilterSpacerPanelBuilder(FilterPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    height(3.0F * MainApp.resolutionScale + "px");
    width("100%");
  }
}

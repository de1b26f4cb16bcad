/*
 * Builds a square image, 125 by 125 pixels times the resolution scale, that appears to the right
 * of the channel columns in the main row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ImageBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MainImageBuilder
  extends ImageBuilder
{
  private MainPanelBuilder parent;
  
  MainImageBuilder(MainPanelBuilder parentBuilder, String id)
  {
    super(id);
    parent = parentBuilder;
    width(125.0F * MainApp.resolutionScale + "px");
    height(125.0F * MainApp.resolutionScale + "px");
  }
}

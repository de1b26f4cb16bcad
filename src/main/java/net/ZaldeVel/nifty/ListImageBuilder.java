/*
 * Builds an image slot 300 pixels wide times the resolution scale. It sits between the two gutters
 * in the list row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ImageBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ListImageBuilder extends ImageBuilder
{
  private ListContainerPanelBuilder parent;
  
  ListImageBuilder(ListContainerPanelBuilder parentBuilder, String id)
  {
    super(id);
    parent = parentBuilder;
    childClip(true);
    width(300.0F * MainApp.resolutionScale + "px");
  }
}

/*
 * Builds an empty spacer 15 pixels wide times the resolution scale, placed between the image and
 * the scrolling text in the list row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ListRightGutterPanelBuilder extends PanelBuilder
{
  private ListContainerPanelBuilder parent;
  
  ListRightGutterPanelBuilder(ListContainerPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    width(15.0F * MainApp.resolutionScale + "px");
  }
}

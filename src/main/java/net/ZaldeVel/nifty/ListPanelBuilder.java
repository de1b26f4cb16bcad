/*
 * Builds the list column, 300 by 230 pixels times the resolution scale, with the light theme
 * background. It stacks entries vertically and clips any that overflow.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ListPanelBuilder
  extends PanelBuilder
{
  private ListContainerPanelBuilder parent;
  
  ListPanelBuilder(ListContainerPanelBuilder parentBuilder, String id)
  {
    super(id);
    parent = parentBuilder;
    width(300.0F * MainApp.resolutionScale + "px");
    // The two unnumbered set() lines below store the scaled step sizes as plain strings; for
    // example, scale 1.0 gives "180.0".
    height(230.0F * MainApp.resolutionScale + "px");
    set("buttonStepSizeY", 180.0F * MainApp.resolutionScale + "");
    set("stepSizeY", 180.0F * MainApp.resolutionScale + "");
    childLayoutVertical();
    backgroundColor(NiftyTheme.lightColor);
    childClip(true);
  }
}

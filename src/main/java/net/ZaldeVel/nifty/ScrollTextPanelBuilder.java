/*
 * Configures the right-hand scroll panel of the list row as a viewport 300 by 230 pixels times the
 * resolution scale, with the light theme background and the base font, that does not take focus.
 * It scrolls only vertically, 180 scaled pixels per step, over one 700-pixel content panel. At
 * scale 1 the 470 pixels of overflow take about 2.6 steps.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ScrollTextPanelBuilder
  extends ScrollPanelBuilder
{
  private ListContainerPanelBuilder parent;
  
  ScrollTextPanelBuilder(ListContainerPanelBuilder parentBuilder, String id)
  {
    super(id);
    parent = parentBuilder;
    width(300.0F * MainApp.resolutionScale + "px");
    height(230.0F * MainApp.resolutionScale + "px");
    childLayoutVertical();
    childClip(true);
    set("horizontal", "false");
    focusable(false);
    set("vertical", "true");
    set("stepSizeY", 180.0F * MainApp.resolutionScale + "");
    style("base-font");
    backgroundColor(NiftyTheme.lightColor);
    
    panel(new ScrollTextContentPanelBuilder(this));
  }
}

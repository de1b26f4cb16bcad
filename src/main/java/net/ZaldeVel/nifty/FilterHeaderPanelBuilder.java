/*
 * Builds the full-width title bar at the top of the filter control. It is styled "helixbar", is
 * padded on the left by 10 pixels times the resolution scale, and holds one title text.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FilterHeaderPanelBuilder
  extends PanelBuilder
{
  private FilterPanelBuilder parent;
  
  FilterHeaderPanelBuilder(FilterPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    focusable(false);
    style("helixbar");
    width("100%");
    paddingLeft(10.0F * MainApp.resolutionScale + "px");
    text(new FilterTitleTextBuilder(this));
  }
}

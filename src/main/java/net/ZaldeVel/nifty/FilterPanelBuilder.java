/*
 * Stacks the filter control's contents from top to bottom in a column 930 pixels wide times the
 * resolution scale. The order is the header, a thin spacer, then three check groups, each followed
 * by its own spacer.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FilterPanelBuilder
  extends PanelBuilder
{
  private FilterControlBuilder parent;
  
  FilterPanelBuilder(FilterControlBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    focusable(false);
    width(930.0F * MainApp.resolutionScale + "px");
    // The panel() calls set the on-screen order, so moving one of these lines moves that part
    // vertically.
    panel(new FilterHeaderPanelBuilder(this));
    panel(new FilterSpacerPanelBuilder(this));
    panel(new CheckGroup0PanelBuilder(this));
    panel(new SpacerPanelBuilder2(this));
    panel(new CheckGroup1PanelBuilder(this));
    panel(new SpacerPanel2Builder(this));
    panel(new CheckGroup2PanelBuilder(this));
    panel(new SpacerPanel3Builder(this));
  }
}

/*
 * Lays out the five channel columns side by side, left to right in call order, with a separator
 * between each neighbouring pair, for nine children in all. The row itself does not take focus.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControllerListPanelBuilder extends PanelBuilder
{
  private MainPanelBuilder parent;
  
  ControllerListPanelBuilder(MainPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutHorizontal();
    focusable(false);
    
    panel(new Channel0PanelBuilder(this));
    panel(new Separator1PanelBuilder(this));
    panel(new Channel1PanelBuilder(this));
    panel(new Separator2PanelBuilder(this));
    panel(new Channel2PanelBuilder(this));
    panel(new Separator3PanelBuilder(this));
    panel(new Channel3PanelBuilder(this));
    panel(new Separator4PanelBuilder(this));
    panel(new Channel4PanelBuilder(this));
  }
}

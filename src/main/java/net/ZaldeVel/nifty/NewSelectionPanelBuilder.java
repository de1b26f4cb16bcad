/*
 * Stacks the selection control vertically in a column 930 pixels wide times the resolution scale:
 * the title header, a 3-pixel spacer, then the list row, whose five children fill that width.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NewSelectionPanelBuilder
  extends PanelBuilder
{
  private NewSelectionControlBuilder parent;
  
  NewSelectionPanelBuilder(NewSelectionControlBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    focusable(false);
    width(930.0F * MainApp.resolutionScale + "px");
    panel(new HeaderPanelBuilder(this));
    panel(new SpacerPanelBuilder(this));
    panel(new ListContainerPanelBuilder(this));
  }
}

/*
 * Builds the selection control's title bar, styled "helixbar", with a single title text stacked
 * vertically inside it.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderPanelBuilder extends PanelBuilder
{
  private NewSelectionPanelBuilder parent;
  
  HeaderPanelBuilder(NewSelectionPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    style("helixbar");
    
    text(new HeaderTitleTextBuilder(this));
  }
}

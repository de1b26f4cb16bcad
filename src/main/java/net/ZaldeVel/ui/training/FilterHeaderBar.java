/*
 * Draws a "helixbar" styled header that carries the filter title text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FilterHeaderBar
  extends PanelBuilder
{
  DynamicColumn parent;
  
  FilterHeaderBar(DynamicColumn parent)
  {
    this.parent = parent;
    
    style("helixbar");
    

    text(new FilterHeaderText(this));
  }
}

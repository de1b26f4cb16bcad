/*
 * Draws a "helixbar" styled header that carries the size title text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SizeHeaderBar
  extends PanelBuilder
{
  DynamicColumn parent;
  
  SizeHeaderBar(DynamicColumn parent)
  {
    this.parent = parent;
    
    style("helixbar");
    

    text(new SizeHeaderText2(this));
  }
}

/*
 * Draws a "helixbar" styled header that carries the transparency title text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TransparencyHeaderBar
  extends PanelBuilder
{
  DynamicColumn parent;
  
  TransparencyHeaderBar(DynamicColumn parent)
  {
    this.parent = parent;
    
    style("helixbar");
    

    text(new TransparencyHeaderText2(this));
  }
}

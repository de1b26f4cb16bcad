/*
 * Draws a "helixbar" styled header that carries the fade-out title text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FadeOutHeaderBar
  extends PanelBuilder
{
  DynamicColumn parent;
  
  FadeOutHeaderBar(DynamicColumn parent)
  {
    this.parent = parent;
    
    style("helixbar");
    

    text(new FadeOutHeaderText(this));
  }
}

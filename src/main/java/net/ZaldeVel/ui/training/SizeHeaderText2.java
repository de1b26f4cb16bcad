/*
 * Shows the title from config key "ringSize", reached through the header bar and dynamic column
 * parents.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class SizeHeaderText2
  extends TextBuilder
{
  private SizeHeaderBar parent;
  
  SizeHeaderText2(SizeHeaderBar parent)
  {
    this.parent = parent;
    
    style("helixtext");
    text(parent.parent.parent.body.window.ringMenu.config.getText("ringSize"));
  }
}

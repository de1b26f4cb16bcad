/*
 * Shows the title from config key "ringTransparency", reached through the header bar and dynamic
 * column parents.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class TransparencyHeaderText2
  extends TextBuilder
{
  private TransparencyHeaderBar parent;
  
  TransparencyHeaderText2(TransparencyHeaderBar parent)
  {
    this.parent = parent;
    
    style("helixtext");
    text(parent.parent.parent.body.window.ringMenu.config.getText("ringTransparency"));
  }
}

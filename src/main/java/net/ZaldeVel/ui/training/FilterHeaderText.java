/*
 * Shows the title from config key "timeConstantFilter", reached through the header bar and dynamic
 * column parents.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class FilterHeaderText
  extends TextBuilder
{
  private FilterHeaderBar parent;
  
  FilterHeaderText(FilterHeaderBar parent)
  {
    this.parent = parent;
    
    style("helixtext");
    text(parent.parent.parent.body.window.ringMenu.config.getText("timeConstantFilter"));
  }
}

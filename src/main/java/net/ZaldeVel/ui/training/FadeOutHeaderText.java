/*
 * Shows the title from config key "timeConstantFadeOut", reached through the header bar and
 * dynamic column parents.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class FadeOutHeaderText
  extends TextBuilder
{
  private FadeOutHeaderBar parent;
  
  FadeOutHeaderText(FadeOutHeaderBar parent)
  {
    this.parent = parent;
    
    style("helixtext");
    text(parent.parent.parent.body.window.ringMenu.config.getText("timeConstantFadeOut"));
  }
}

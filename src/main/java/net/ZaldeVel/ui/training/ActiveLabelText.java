/*
 * Creates the black, left-aligned label of the active row in the font named by the FontManager
 * singleton.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ActiveLabelText
  extends TextBuilder
{
  private ActiveLabelCell parent;
  
  ActiveLabelText(ActiveLabelCell parent)
  {
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    textHAlignLeft();
    color(Color.BLACK);
    // The caption comes from config key "ringActive", reached by walking up the parent links from
    // the label cell through the row and the dynamic column.
    text(parent.parent.parent.parent.body.window.ringMenu.config.getText("ringActive"));
  }
}

/*
 * Creates the dialog's black, left-aligned label in the font named by the FontManager singleton.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DialogActiveLabelText
  extends TextBuilder
{
  private DialogActiveLabelCell parent;
  
  DialogActiveLabelText(DialogActiveLabelCell parent)
  {
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    textHAlignLeft();
    color(Color.BLACK);
    // Reads config key "ringActive" through the cell, the row and the dialog content, up to the
    // RingBodyPanelBuilder's window.
    text(parent.parent.parent.parent.window.ringMenu.config.getText("ringActive"));
  }
}

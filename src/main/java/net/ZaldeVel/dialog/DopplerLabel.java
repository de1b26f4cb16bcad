/*
 * Left-aligned black caption 22 scaled pixels high for the Doppler row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DopplerLabel extends TextBuilder {

   private DopplerLabelCell owner;

   DopplerLabel(final DopplerLabelCell owner) {
      super();
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      super.font(FontManager.getInstance().getFontName());
      super.color(Color.BLACK);
      super.textHAlignLeft();
      // The text is the "dopplerFaktor" settings entry, reached from the label cell through the
      // Doppler row, the left column and its row link.
      this.text(owner.owner.owner.row.column.window.popup.settings.get("dopplerFaktor"));
   }
}

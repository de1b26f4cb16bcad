/*
 * Left-aligned black caption 22 scaled pixels high, using the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RemoteSoundVolumeLabel extends TextBuilder {

   private RemoteSoundLabelCell owner;

   RemoteSoundVolumeLabel(final RemoteSoundLabelCell owner) {
      super();
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.color(Color.BLACK);
      super.textHAlignLeft();
      // The text is the "volume" settings entry, reached from the label cell through the row
      // panel, the left column and its row link.
      this.text(owner.owner.owner.row.column.window.popup.settings.get("volume"));
   }
}

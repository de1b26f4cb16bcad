/*
 * Left-aligned black caption 22 scaled pixels high for the remote sound toggle row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RemoteSoundOnLabel extends TextBuilder {

   private RemoteSoundToggleLabelCell owner;

   RemoteSoundOnLabel(final RemoteSoundToggleLabelCell owner) {
      super();
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.color(Color.BLACK);
      this.font(FontManager.getInstance().getFontName());
      super.textHAlignLeft();
      // The text is the "soundOn" settings entry, reached from the label cell through the toggle
      // row, the left column and its row link.
      this.text(owner.owner.owner.row.column.window.popup.settings.get("soundOn"));
   }
}

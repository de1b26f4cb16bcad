/*
 * Left-aligned black caption 22 scaled pixels high, using the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class TransmitterSoundOnLabel extends TextBuilder {

   private TransmitterLabelCell owner;

   TransmitterSoundOnLabel(final TransmitterLabelCell owner) {
      super();
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      super.font(FontManager.getInstance().getFontName());
      super.textHAlignLeft();
      super.color(Color.BLACK);
      // The text is the "soundOn" settings entry, reached from the label cell through the
      // transmitter row, the column panel and its owner.
      this.text(owner.owner.owner.owner.column.window.popup.settings.get("soundOn"));
   }
}

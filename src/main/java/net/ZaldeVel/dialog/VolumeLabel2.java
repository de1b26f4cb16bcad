/*
 * Left-aligned black caption 22 scaled pixels high, using the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class VolumeLabel2 extends TextBuilder {

   private VolumeLabelCell owner;

   VolumeLabel2(final VolumeLabelCell owner) {
      super();
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.color(Color.BLACK);
      super.textHAlignLeft();
      // The text is the "volume" settings entry, reached from the label cell through the volume
      // row, the left column and its row link.
      this.text(owner.owner.owner.row.column.window.popup.settings.get("volume"));
   }
}

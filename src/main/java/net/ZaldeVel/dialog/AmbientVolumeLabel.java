/*
 * Left-aligned black caption for the ambient volume row, using the shared font name and a height
 * of 22 scaled pixels.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AmbientVolumeLabel extends TextBuilder {

   private AmbientVolumeLabelCell owner;

   AmbientVolumeLabel(final AmbientVolumeLabelCell owner) {
      super();
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      super.textHAlignLeft();
      super.color(Color.BLACK);
      // The text is the "volume" settings entry, reached by walking up from the label cell to the
      // row, the column panel and its owner. Each of those owners must already be assigned when
      // this runs.
      this.text(owner.owner.owner.owner.column.window.popup.settings.get("volume"));
   }
}

/*
 * Builds a black, left-aligned "volume" label, 22 scaled units high, in FontManager's font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class VolumeLabelBuilder extends TextBuilder {
   private VolumeLabelCellBuilder parent;

   VolumeLabelBuilder(VolumeLabelCellBuilder parent) {
      super();
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // Climbs through the cell, row and column panel, then through
      // owner.column.window.popup.settings, so every link must be set before this runs.
      this.text(parent.parent.parent.owner.column.window.popup.settings.getText("volume"));
   }
}

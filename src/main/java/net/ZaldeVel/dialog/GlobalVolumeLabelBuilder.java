/*
 * Builds a black, left-aligned "volume" label, 22 scaled units high, in FontManager's font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class GlobalVolumeLabelBuilder extends TextBuilder {
   private GlobalVolumeLabelCellBuilder parent;

   GlobalVolumeLabelBuilder(GlobalVolumeLabelCellBuilder parent) {
      super();
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // Reaches the settings through the cell, row and column, so each of those parent fields must
      // be set before this constructor runs.
      this.text(parent.parent.parent.window.popup.settings.getText("volume"));
   }
}

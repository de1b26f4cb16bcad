/*
 * Builds a black, left-aligned "soundOn" label, 22 scaled units high, in FontManager's font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class GlobalSoundOnLabelBuilder extends TextBuilder {
   private GlobalLabelCellBuilder parent;

   GlobalSoundOnLabelBuilder(GlobalLabelCellBuilder parent) {
      super();
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // Climbs from cell to row to column and then to window.popup.settings, so every parent link
      // must already be assigned when this runs.
      this.text(parent.parent.parent.window.popup.settings.getText("soundOn"));
   }
}

/*
 * Configures a black, right-aligned, full-width value text in FontManager's font, 22 scaled units
 * high, under the id its cell passes in.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class GlobalSliderValueBuilder extends TextBuilder {
   private GlobalSliderValueCellBuilder parent;

   GlobalSliderValueBuilder(GlobalSliderValueCellBuilder parent, String id) {
      super(id);
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.width("100%");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignRight();
      this.color(Color.BLACK);
      // Starts as "0%"; nothing here updates it when the slider moves.
      this.text("0%");
   }
}

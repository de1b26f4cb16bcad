/*
 * Configures a black, right-aligned text that fills its cell's width, uses the font FontManager
 * reports, and takes the id its cell passes in.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class CommandSliderValueBuilder extends TextBuilder {
   private CommandSliderValueCellBuilder parent;

   CommandSliderValueBuilder(CommandSliderValueCellBuilder parent, String id) {
      super(id);
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.width("100%");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignRight();
      this.color(Color.BLACK);
      // Starts as "0%"; nothing in this builder ties it to the slider's value.
      this.text("0%");
   }
}

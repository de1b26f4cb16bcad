/*
 * Configures a black, right-aligned, full-width text in FontManager's font, 22 scaled units high,
 * under the id the caller passes.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PercentValueTextBuilder extends TextBuilder {
   private AmbientValueCell parent;

   PercentValueTextBuilder(AmbientValueCell parent, String id) {
      super(id);
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.width("100%");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignRight();
      this.color(Color.BLACK);
      // Starts as "0%"; this builder sets no link to any slider.
      this.text("0%");
   }
}

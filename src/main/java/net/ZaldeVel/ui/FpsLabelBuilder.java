/*
 * Builds the black, left-aligned "showFPSInTitle" caption in the FontManager font, 22 ×
 * resolutionScale px tall. The lookup starts from the row's page field and climbs four parent
 * links and three owner links while this constructor runs.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FpsLabelBuilder extends TextBuilder {
   private FpsRowBuilder parent;

   FpsLabelBuilder(FpsRowBuilder parent) {
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // label text from the owning screen's string table
      this.text(parent.page.parent.parent.parent.parent.owner.owner.owner.strings.getString("showFPSInTitle"));
   }
}

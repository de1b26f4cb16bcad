/*
 * Builds the black, left-aligned "maxFPS" caption in the FontManager font, 22 × resolutionScale px
 * tall. The lookup climbs six parent links and three owner links during construction, so each
 * ancestor must already be linked.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class MaxFpsLabelBuilder extends TextBuilder {
   private MaxFpsLabelRowBuilder parent;

   MaxFpsLabelBuilder(MaxFpsLabelRowBuilder parent) {
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // label text from the owning screen's string table
      this.text(parent.parent.parent.parent.parent.parent.owner.owner.owner.strings.getString("maxFPS"));
   }
}

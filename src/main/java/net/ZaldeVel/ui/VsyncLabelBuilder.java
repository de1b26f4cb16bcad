/*
 * Builds the black, left-aligned "vsync" caption in the FontManager font, 22 × resolutionScale px
 * tall. The lookup climbs six parent links and three owner links during construction, so each
 * ancestor must already be linked.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class VsyncLabelBuilder extends TextBuilder {
   private VsyncLabelRowBuilder parent;

   VsyncLabelBuilder(VsyncLabelRowBuilder parent) {
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // label text from the owning screen's string table
      this.text(parent.parent.parent.parent.parent.parent.owner.owner.owner.strings.getString("vsync"));
   }
}

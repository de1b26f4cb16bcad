/*
 * Builds the black, left-aligned anisotropy-filter caption in the FontManager font, 22 ×
 * resolutionScale px tall, with text from the "anisotropyFilter" entry. The lookup walks up the
 * parent links while this constructor runs, so every ancestor must have stored its parent before
 * creating its children.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AnisotropyLabelBuilder extends TextBuilder {
   private AnisotropyLabelRowBuilder parent;

   AnisotropyLabelBuilder(AnisotropyLabelRowBuilder parent) {
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // label text from the owning screen's string table
      this.text(parent.parent.parent.parent.parent.parent.owner.owner.owner.strings.getString("anisotropyFilter"));
   }
}

/*
 * Builds a black, left-aligned, non-focusable hint line in the FontManager font, whose text comes
 * from the "youShouldConfigureYourController" entry reached through three parent links and then
 * owner.settings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

final class ControllerHintTextBuilder extends TextBuilder {
   private SettingsHeaderBuilder parent;

   ControllerHintTextBuilder(SettingsHeaderBuilder parent) {
      this.parent = parent;
      this.alignLeft();
      this.textHAlignLeft();
      // Fixed 20px height and 4px padding, not multiplied by resolutionScale like the option rows.
      this.height("20px");
      this.focusable(false);
      this.font(FontManager.getInstance().getFontName());
      this.paddingLeft("4px");
      this.color(Color.BLACK);
      // label text from the owning screen's string table
      this.text(parent.parent.parent.owner.settings.getString("youShouldConfigureYourController"));
   }
}

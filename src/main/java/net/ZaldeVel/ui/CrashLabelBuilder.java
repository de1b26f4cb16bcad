/*
 * Builds the black, left-aligned "ignoreCrashInRecording" caption in the FontManager font, 22 ×
 * resolutionScale px tall. The lookup climbs label row, crash row, options list and tab content
 * panel, then tab.holder and three owner links, so each must already be assigned.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class CrashLabelBuilder extends TextBuilder {
   private CrashLabelRowBuilder parent;

   CrashLabelBuilder(CrashLabelRowBuilder parent) {
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // label text from the owning screen's string table
      this.text(parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getString("ignoreCrashInRecording"));
   }
}

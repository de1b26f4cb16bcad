/*
 * Right-aligned black percentage text 22 scaled pixels high that spans its whole cell and starts
 * with the text "0%".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PercentValueLabel extends TextBuilder {

   private BeepValuePanel owner;

   PercentValueLabel(final BeepValuePanel owner, final String id) {
      // The caller's id becomes the element id, so each instance can be looked up separately.
      super(id);
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.width("100%");
      this.font(FontManager.getInstance().getFontName());
      super.textHAlignRight();
      this.color(Color.BLACK);
      this.text("0%");
   }
}

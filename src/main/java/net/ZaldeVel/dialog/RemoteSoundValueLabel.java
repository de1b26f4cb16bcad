/*
 * Right-aligned black text 22 scaled pixels high that spans its whole cell and starts with the
 * text "0%".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RemoteSoundValueLabel extends TextBuilder {

   private RemoteSoundValueCell owner;

   RemoteSoundValueLabel(final RemoteSoundValueCell owner, final String id) {
      // The id given to the base builder names this element in the built screen, so it can be
      // looked up by that id.
      super(id);
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.width("100%");
      super.font(FontManager.getInstance().getFontName());
      super.color(Color.BLACK);
      super.textHAlignRight();
      this.text("0%");
   }
}

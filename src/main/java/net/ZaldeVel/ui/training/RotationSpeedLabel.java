/*
 * Builds a black, left-aligned label in the FontManager font, 22 units tall times
 * MainApp.resolutionScale, showing the "rotationSpeed" string. It reaches the popup config by
 * walking owner links from the label panel through the row, the details panel and its parents, so
 * every link in that chain must be non-null or construction throws a NullPointerException.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RotationSpeedLabel extends TextBuilder {
   private RotationSpeedLabelPanel owner;

   RotationSpeedLabel(RotationSpeedLabelPanel owner) {
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // localized label text
      this.text(owner.owner.owner.parent.parent.contentBuilder.windowBuilder.popup.config.getText("rotationSpeed"));
   }
}

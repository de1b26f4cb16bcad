/*
 * An 80%-wide horizontal panel under a ConfigRowBuilder, padded 10 × resolutionScale px left and
 * right, holding the FPS caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FpsRowBuilder extends PanelBuilder {
   ConfigRowBuilder page;

   FpsRowBuilder(ConfigRowBuilder page) {
      // Set first, because FpsLabelBuilder reads page while it is being constructed.
      this.page = page;
      this.width("80%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.paddingRight(10.0F * MainApp.resolutionScale + "px");
      this.text(new FpsLabelBuilder(this));
   }
}

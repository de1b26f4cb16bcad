/*
 * Empty panel 20 scaled pixels high, a larger vertical gap in the left column than the 6-pixel
 * spacers.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TallSpacerPanel extends PanelBuilder {

   private SoundSettingsLeftColumn owner;

   TallSpacerPanel(final SoundSettingsLeftColumn owner) {
      super();
      this.owner = owner;
      super.childLayoutCenter();
      super.height(20.0F * MainApp.resolutionScale + "px");
   }
}

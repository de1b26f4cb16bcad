/*
 * Builds an empty panel 32 units tall, scaled by resolutionScale, which gives "32.0px" at scale 1.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonRowSpacerBuilder3 extends PanelBuilder {
   private SoundSettingsColumn parent;

   ButtonRowSpacerBuilder3(SoundSettingsColumn parent) {
      super();
      this.parent = parent;
      this.height(32.0F * MainApp.resolutionScale + "px");
   }
}

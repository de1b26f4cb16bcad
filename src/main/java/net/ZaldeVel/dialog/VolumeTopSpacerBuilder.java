/*
 * Builds an empty centered-layout spacer 6 units high, scaled by resolutionScale, for example
 * "12.0px" at scale 2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VolumeTopSpacerBuilder extends PanelBuilder {
   private SoundColumnPanel parent;

   VolumeTopSpacerBuilder(SoundColumnPanel parent) {
      super();
      this.parent = parent;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}

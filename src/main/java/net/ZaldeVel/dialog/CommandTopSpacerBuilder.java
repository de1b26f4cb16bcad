/*
 * Builds an empty centered-layout spacer 6 units high, scaled by resolutionScale, for example
 * "9.0px" at scale 1.5.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CommandTopSpacerBuilder extends PanelBuilder {
   private SoundColumnPanel parent;

   CommandTopSpacerBuilder(SoundColumnPanel parent) {
      super();
      this.parent = parent;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}

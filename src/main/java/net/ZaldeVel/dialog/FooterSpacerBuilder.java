/*
 * Builds an empty centered-layout spacer 34 units high, scaled by resolutionScale, for example
 * "34.0px" at scale 1.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FooterSpacerBuilder extends PanelBuilder {
   private SoundColumnPanel parent;

   FooterSpacerBuilder(SoundColumnPanel parent) {
      super();
      this.parent = parent;
      this.childLayoutCenter();
      this.height(34.0F * MainApp.resolutionScale + "px");
   }
}

/*
 * Builds an empty centered-layout spacer 6 units high, scaled by resolutionScale, which gives
 * "6.0px" at scale 1.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SliderTopSpacerBuilder extends PanelBuilder {
   private SoundColumnPanel parent;

   SliderTopSpacerBuilder(SoundColumnPanel parent) {
      super();
      this.parent = parent;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}

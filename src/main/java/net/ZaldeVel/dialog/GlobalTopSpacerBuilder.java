/*
 * Builds an empty centered-layout spacer 20 units high, scaled by resolutionScale, for example
 * "30.0px" at scale 1.5.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GlobalTopSpacerBuilder extends PanelBuilder {
   private SoundSettingsColumn parent;

   GlobalTopSpacerBuilder(SoundSettingsColumn parent) {
      super();
      this.parent = parent;
      this.childLayoutCenter();
      this.height(20.0F * MainApp.resolutionScale + "px");
   }
}

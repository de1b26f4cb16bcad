/*
 * Builds an empty centered-layout spacer 6 scaled units high, for example "12.0px" at
 * resolutionScale 2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GlobalCommandSpacerBuilder extends PanelBuilder {
   private SoundSettingsColumn parent;

   GlobalCommandSpacerBuilder(SoundSettingsColumn parent) {
      super();
      this.parent = parent;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}

/*
 * Empty, centered gap 6 × resolutionScale px tall under a ConfigSectionBuilder; scale 1.5 yields
 * "9.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FourthSpacerBuilder extends PanelBuilder {
   private ConfigSectionBuilder parent;

   FourthSpacerBuilder(ConfigSectionBuilder parent) {
      this.parent = parent;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}

/*
 * Empty, centered gap 6 × resolutionScale px tall under a ConfigSectionBuilder; scale 1 yields
 * "6.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FirstSpacerBuilder extends PanelBuilder {
   private ConfigSectionBuilder parent;

   FirstSpacerBuilder(ConfigSectionBuilder parent) {
      this.parent = parent;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}

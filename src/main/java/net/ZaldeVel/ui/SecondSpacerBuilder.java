/*
 * Empty, centered gap 6 × resolutionScale px tall under a ConfigSectionBuilder; scale 2 yields
 * "12.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SecondSpacerBuilder extends PanelBuilder {
   private ConfigSectionBuilder parent;

   SecondSpacerBuilder(ConfigSectionBuilder parent) {
      this.parent = parent;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}

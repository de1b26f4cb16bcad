package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanel7 extends PanelBuilder {
   private Contact owner;

   SpacerPanel7(Contact owner) {
      this.owner = owner;
      // An 8px horizontal gap before scaling.
      this.width(8.0F * MainApp.resolutionScale + "px");
   }
}

/*
 * Builds an empty spacer with centered child layout, 6 units tall times MainApp.resolutionScale,
 * which gives "9.0px" at scale 1.5.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotationSpeedSpacerPanel extends PanelBuilder {
   private DetailsPanel owner;

   RotationSpeedSpacerPanel(DetailsPanel owner) {
      this.owner = owner;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}

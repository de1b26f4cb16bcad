/*
 * Builds an empty spacer panel with centered child layout, 6 units tall times
 * MainApp.resolutionScale, so scale 1 gives "6.0px".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HelixSpacerPanel extends PanelBuilder {
   private TorqueContentBuilder owner;

   HelixSpacerPanel(TorqueContentBuilder owner) {
      this.owner = owner;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}

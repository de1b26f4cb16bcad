/*
 * Builds a horizontal row 22 units tall times MainApp.resolutionScale. The label panel is added
 * first, so it sits left of the drop-down panel, and each takes 50%.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TorqueAreaRow extends PanelBuilder {
   DetailsPanel owner;

   TorqueAreaRow(DetailsPanel owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new TorqueAreaLabelPanel(this));
      this.panel(new TorqueAreaDropDownPanel(this));
   }
}

/*
 * Builds a horizontal row 22 units tall times MainApp.resolutionScale. The label panel is added
 * before the drop-down panel, so the label sits on the left, and each takes 50%.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotationSpeedRow extends PanelBuilder {
   DetailsPanel owner;

   RotationSpeedRow(DetailsPanel owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new RotationSpeedLabelPanel(this));
      this.panel(new RotationSpeedDropDownPanel(this));
   }
}

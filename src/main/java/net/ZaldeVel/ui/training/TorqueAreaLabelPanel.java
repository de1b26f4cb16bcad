/*
 * Builds the left half of TorqueAreaRow: a horizontal panel at 50% width, padded 10 units times
 * MainApp.resolutionScale on each side around a TorqueAreaSizeLabel, which reads its
 * package-visible owner.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TorqueAreaLabelPanel extends PanelBuilder {
   TorqueAreaRow owner;

   TorqueAreaLabelPanel(TorqueAreaRow owner) {
      this.owner = owner;
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.paddingRight(10.0F * MainApp.resolutionScale + "px");
      this.text(new TorqueAreaSizeLabel(this));
   }
}

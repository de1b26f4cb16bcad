/*
 * Builds the left half of RotationSpeedRow: a horizontal panel at 50% width, padded 10 units times
 * MainApp.resolutionScale on each side around a RotationSpeedLabel. Its owner field is
 * package-visible because that label reads it.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotationSpeedLabelPanel extends PanelBuilder {
   RotationSpeedRow owner;

   RotationSpeedLabelPanel(RotationSpeedRow owner) {
      this.owner = owner;
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.paddingRight(10.0F * MainApp.resolutionScale + "px");
      this.text(new RotationSpeedLabel(this));
   }
}

/*
 * Holds the "dropDownRotationSpeed" drop-down in a vertical layout taking 50% width, the right
 * half of RotationSpeedRow beside the label panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RotationSpeedDropDownPanel extends PanelBuilder {
   private RotationSpeedRow owner;

   RotationSpeedDropDownPanel(RotationSpeedRow owner) {
      this.owner = owner;
      this.width("50%");
      this.childLayoutVertical();
      this.control(new RotationSpeedDropDown(this, "dropDownRotationSpeed"));
   }
}

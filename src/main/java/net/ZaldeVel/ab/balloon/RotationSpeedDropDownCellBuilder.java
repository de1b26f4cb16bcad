/*
 * Builds the right half of the rotation-speed row: a 50%-wide vertical panel holding the dropdown
 * with the id "dropDownRotationSpeed".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RotationSpeedDropDownCellBuilder extends PanelBuilder {
    private RotationSpeedRowBuilder owner;

    RotationSpeedDropDownCellBuilder(RotationSpeedRowBuilder owner) {
      this.owner = owner;
      this.width("50%");
      this.childLayoutVertical();
      this.control(new RotationSpeedDropDownBuilder(this, "dropDownRotationSpeed"));
    }
  }

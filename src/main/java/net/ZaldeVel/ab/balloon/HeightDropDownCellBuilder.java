/*
 * Builds the right half of the height row: a 50%-wide vertical panel holding the dropdown with the
 * id "dropDownHeight".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeightDropDownCellBuilder extends PanelBuilder {
    private HeightRowPanelBuilder2 owner;

    HeightDropDownCellBuilder(HeightRowPanelBuilder2 owner) {
      this.owner = owner;
      this.width("50%");
      this.childLayoutVertical();
      this.control(new HeightDropDownBuilder2(this, "dropDownHeight"));
    }
  }

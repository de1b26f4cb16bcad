/*
 * Builds the right half of the hover-area row: a 50%-wide vertical panel holding the dropdown with
 * the id "dropDownArea".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverAreaDropDownCellBuilder extends PanelBuilder {
    private HoverAreaRowBuilder owner;

    HoverAreaDropDownCellBuilder(HoverAreaRowBuilder owner) {
      this.owner = owner;
      this.width("50%");
      this.childLayoutVertical();
      this.control(new HoverAreaDropDownBuilder(this, "dropDownArea"));
    }
  }

/*
 * Builds the right half of the view-direction row: a 50%-wide vertical panel holding the dropdown
 * with the id "dropDownViewDirection".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ViewDirectionDropDownCellBuilder extends PanelBuilder {
    private ViewDirectionRowBuilder owner;

    ViewDirectionDropDownCellBuilder(ViewDirectionRowBuilder owner) {
      this.owner = owner;
      this.width("50%");
      this.childLayoutVertical();
      this.control(new ViewDirectionDropDownBuilder(this, "dropDownViewDirection"));
    }
  }

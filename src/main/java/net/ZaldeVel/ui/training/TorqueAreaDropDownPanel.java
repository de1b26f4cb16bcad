/*
 * Holds the "dropDownArea" drop-down in a vertical layout at 50% width, the right half of
 * TorqueAreaRow beside the label panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TorqueAreaDropDownPanel extends PanelBuilder {
   private TorqueAreaRow owner;

   TorqueAreaDropDownPanel(TorqueAreaRow owner) {
      this.owner = owner;
      this.width("50%");
      this.childLayoutVertical();
      this.control(new TorqueAreaDropDown(this, "dropDownArea"));
   }
}

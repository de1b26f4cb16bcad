/*
 * Fills the right 50% of a max-FPS row with a vertical panel holding the drop-down whose Nifty id
 * is dropDownMaxFPS.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MaxFpsDropDownPanelBuilder extends PanelBuilder {
   private MaxFpsRowBuilder parent;

   MaxFpsDropDownPanelBuilder(MaxFpsRowBuilder parent) {
      this.parent = parent;
      this.width("50%");
      this.childLayoutVertical();
      this.control(new MaxFpsDropDownBuilder(this, "dropDownMaxFPS"));
   }
}

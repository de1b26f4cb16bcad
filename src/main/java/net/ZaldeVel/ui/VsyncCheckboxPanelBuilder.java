/*
 * Right 20% of a vsync row, beside the 80% label panel, holding the checkbox with Nifty id
 * checkBoxVsync.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VsyncCheckboxPanelBuilder extends PanelBuilder {
   private VsyncRowBuilder parent;

   VsyncCheckboxPanelBuilder(VsyncRowBuilder parent) {
      this.parent = parent;
      this.width("20%");
      this.childLayoutVertical();
      this.control(new VsyncCheckboxBuilder(this, "checkBoxVsync"));
   }
}

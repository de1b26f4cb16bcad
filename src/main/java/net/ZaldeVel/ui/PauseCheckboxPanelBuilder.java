/*
 * Right 20% of a pause row, beside the 80% label panel, holding the checkbox with Nifty id
 * checkBoxPauseOnLostFocus.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PauseCheckboxPanelBuilder extends PanelBuilder {
   private PauseRowBuilder parent;

   PauseCheckboxPanelBuilder(PauseRowBuilder parent) {
      this.parent = parent;
      this.width("20%");
      this.childLayoutVertical();
      this.control(new PauseCheckboxBuilder(this, "checkBoxPauseOnLostFocus"));
   }
}

/*
 * Right 20% of a gamma row, beside the 80% label panel, holding the checkbox with Nifty id
 * checkBoxGammaCorrection.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class GammaCheckboxPanelBuilder extends PanelBuilder {
   private GammaRowBuilder parent;

   GammaCheckboxPanelBuilder(GammaRowBuilder parent) {
      this.parent = parent;
      this.width("20%");
      this.childLayoutVertical();
      this.control(new GammaCheckboxBuilder(this, "checkBoxGammaCorrection"));
   }
}

/*
 * A 20%-wide vertical panel under a ConfigRowBuilder, beside the 80% FpsRowBuilder, holding the
 * checkbox with Nifty id checkBoxShowFPS.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShowFpsPanelBuilder extends PanelBuilder {
   private ConfigRowBuilder parent;

   ShowFpsPanelBuilder(ConfigRowBuilder parent) {
      this.parent = parent;
      this.width("20%");
      this.childLayoutVertical();
      this.control(new ShowFpsCheckboxBuilder(this, "checkBoxShowFPS"));
   }
}

/*
 * Horizontal row 22 × resolutionScale px tall, with the label half added first so it sits left of
 * the drop-down half.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MaxFpsRowBuilder extends PanelBuilder {
   ConfigSectionBuilder parent;

   MaxFpsRowBuilder(ConfigSectionBuilder parent) {
      // Set before the children, because MaxFpsLabelBuilder reads this link inside its
      // constructor.
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new MaxFpsLabelRowBuilder(this));
      this.panel(new MaxFpsDropDownPanelBuilder(this));
   }
}

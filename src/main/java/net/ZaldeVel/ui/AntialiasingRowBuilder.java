/*
 * Horizontal row 22 × resolutionScale px tall, with the label half added first so it sits left of
 * the drop-down half.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AntialiasingRowBuilder extends PanelBuilder {
   ConfigSectionBuilder parent;

   AntialiasingRowBuilder(ConfigSectionBuilder parent) {
      // Set before the children, because AntialiasingLabelBuilder reads this link while it is
      // constructed.
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new AntialiasingLabelRowBuilder(this));
      this.panel(new AntialiasingDropDownPanelBuilder(this));
   }
}

/*
 * Horizontal row 22 × resolutionScale px tall, with the label half added first and so placed left
 * of the drop-down half.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AnisotropyRowBuilder extends PanelBuilder {
   ConfigSectionBuilder parent;

   AnisotropyRowBuilder(ConfigSectionBuilder parent) {
      // Set before the children are built, because AnisotropyLabelBuilder reads this link inside
      // its constructor.
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new AnisotropyLabelRowBuilder(this));
      this.panel(new AnisotropyDropDownPanelBuilder(this));
   }
}

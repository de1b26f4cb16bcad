/*
 * Horizontal row 22 × resolutionScale px tall, adding HintBackgroundLabelPanel before
 * HintMaterialDropDownPanel so the label sits left.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class OptionRowBuilder extends PanelBuilder {
   GraphicsOptionsListBuilder parent;

   OptionRowBuilder(GraphicsOptionsListBuilder parent) {
      // Set before the children are built, since both receive this builder.
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new HintBackgroundLabelPanel(this));
      this.panel(new HintMaterialDropDownPanel(this));
   }
}

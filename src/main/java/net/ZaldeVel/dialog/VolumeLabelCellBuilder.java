/*
 * Builds a horizontal cell, left-padded by 10 scaled units, holding the volume label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VolumeLabelCellBuilder extends PanelBuilder {
   VolumeRowPanelBuilder parent;

   VolumeLabelCellBuilder(VolumeRowPanelBuilder parent) {
      super();
      // Set first, because the label reads this field during its construction.
      this.parent = parent;
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.text(new VolumeLabelBuilder(this));
   }
}

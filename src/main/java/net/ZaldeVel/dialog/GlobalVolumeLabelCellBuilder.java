/*
 * Builds a horizontal cell, left-padded by 10 scaled units, holding the volume label; it sets no
 * width of its own.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GlobalVolumeLabelCellBuilder extends PanelBuilder {
   GlobalVolumeRowPanelBuilder parent;

   GlobalVolumeLabelCellBuilder(GlobalVolumeRowPanelBuilder parent) {
      super();
      this.parent = parent;
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.text(new GlobalVolumeLabelBuilder(this));
   }
}

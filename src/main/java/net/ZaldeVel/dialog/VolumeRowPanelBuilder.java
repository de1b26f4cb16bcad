/*
 * Builds a horizontal row 22 scaled units high whose only child is the volume label cell.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VolumeRowPanelBuilder extends PanelBuilder {
   SoundColumnPanel parent;

   VolumeRowPanelBuilder(SoundColumnPanel parent) {
      super();
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new VolumeLabelCellBuilder(this));
   }
}

/*
 * Indented horizontal cell holding the volume caption. Its owner is set before the caption, which
 * reads it during construction.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VolumeLabelCell extends PanelBuilder {

   VolumeRow2 owner;

   VolumeLabelCell(final VolumeRow2 owner) {
      super();
      this.owner = owner;
      super.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.text(new VolumeLabel2(this));
   }
}

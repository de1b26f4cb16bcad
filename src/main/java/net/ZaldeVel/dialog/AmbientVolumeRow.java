/*
 * Horizontal row 22 scaled pixels high holding only the volume caption cell. The owner is stored
 * first because the caption walks through it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AmbientVolumeRow extends PanelBuilder {

   SoundColumnPanel owner;

   AmbientVolumeRow(final SoundColumnPanel owner) {
      super();
      this.owner = owner;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new AmbientVolumeLabelCell(this));
   }
}

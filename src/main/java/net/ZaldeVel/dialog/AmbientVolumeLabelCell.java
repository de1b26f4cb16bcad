/*
 * Indented horizontal cell holding the ambient volume caption. Its package-visible owner is read
 * by that caption to reach the settings.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AmbientVolumeLabelCell extends PanelBuilder {

   AmbientVolumeRow owner;

   AmbientVolumeLabelCell(final AmbientVolumeRow owner) {
      super();
      this.owner = owner;
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      // The owner is assigned above, before the caption is built, because the caption's
      // constructor reads it immediately.
      this.text(new AmbientVolumeLabel(this));
   }
}

/*
 * Horizontal row 22 scaled pixels high that puts the 70% slider cell and the 30% value cell side
 * by side, left to right, so together they fill the row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AmbientSoundRow extends PanelBuilder {

   private SoundColumnPanel owner;

   AmbientSoundRow(final SoundColumnPanel owner) {
      super();
      this.owner = owner;
      super.childLayoutHorizontal();
      super.height(22.0F * MainApp.resolutionScale + "px");
      super.panel(new AmbientSliderCell(this));
      super.panel(new AmbientValueCell(this));
   }
}

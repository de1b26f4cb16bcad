/*
 * Row 22 scaled pixels high that puts the 70% caption cell and the 30% checkbox cell side by side,
 * left to right. Its owner is set first for the caption.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TransmitterSoundRow extends PanelBuilder {

   SoundColumnPanel owner;

   TransmitterSoundRow(final SoundColumnPanel owner) {
      super();
      this.owner = owner;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new TransmitterLabelCell(this));
      this.panel(new TransmitterCheckboxCell(this));
   }
}

/*
 * Label cell taking 70% of the transmitter row, indented by 10 scaled pixels. Its owner is set
 * before the caption, which reads it during construction.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TransmitterLabelCell extends PanelBuilder {

   TransmitterSoundRow owner;

   TransmitterLabelCell(final TransmitterSoundRow owner) {
      super();
      this.owner = owner;
      this.width("70%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.text(new TransmitterSoundOnLabel(this));
   }
}

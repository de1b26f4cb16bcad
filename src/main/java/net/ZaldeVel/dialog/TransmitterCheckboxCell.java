/*
 * Right cell of the transmitter sound row. It is 30% wide, stacked vertically, and holds the
 * checkbox with id "checkBoxAmbientSoundAktiv".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TransmitterCheckboxCell extends PanelBuilder {

   private TransmitterSoundRow owner;

   TransmitterCheckboxCell(final TransmitterSoundRow owner) {
      super();
      this.owner = owner;
      super.width("30%");
      super.childLayoutVertical();
      super.control(new TransmitterCheckbox(this, "checkBoxAmbientSoundAktiv"));
   }
}

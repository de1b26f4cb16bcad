/*
 * Right cell of the remote sound toggle row. It is 30% wide, stacked vertically, and holds the
 * checkbox with id "checkBoxModelSoundAktiv".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RemoteSoundCheckboxCell extends PanelBuilder {

   private RemoteSoundToggleRow owner;

   RemoteSoundCheckboxCell(final RemoteSoundToggleRow owner) {
      super();
      this.owner = owner;
      this.width("30%");
      this.childLayoutVertical();
      this.control(new RemoteSoundCheckbox(this, "checkBoxModelSoundAktiv"));
   }
}

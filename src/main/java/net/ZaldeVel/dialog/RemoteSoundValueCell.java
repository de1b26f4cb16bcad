/*
 * Right cell of the remote sound row. It is 30% wide, right-aligned and stacked vertically, and
 * holds the value label with id "sliderRemoteSoundValue".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RemoteSoundValueCell extends PanelBuilder {

   private RemoteSoundSliderRow owner;

   RemoteSoundValueCell(final RemoteSoundSliderRow owner) {
      super();
      this.owner = owner;
      this.width("30%");
      super.childLayoutVertical();
      super.alignRight();
      super.text(new RemoteSoundValueLabel(this, "sliderRemoteSoundValue"));
   }
}

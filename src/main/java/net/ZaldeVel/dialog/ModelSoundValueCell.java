/*
 * Right cell of the model sound row. It is 30% wide, right-aligned and stacked vertically, and
 * holds the value label with id "sliderModelSoundValue".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ModelSoundValueCell extends PanelBuilder {

   private ModelSoundRow owner;

   ModelSoundValueCell(final ModelSoundRow owner) {
      super();
      this.owner = owner;
      this.width("30%");
      super.childLayoutVertical();
      super.alignRight();
      super.text(new ModelSoundValueLabel(this, "sliderModelSoundValue"));
   }
}

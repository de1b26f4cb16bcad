/*
 * Right cell of the ambient sound row. It is 30% wide, right-aligned and stacked vertically, and
 * holds the percentage text with id "sliderAmbientSoundValue".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AmbientValueCell extends PanelBuilder {

   private AmbientSoundRow owner;

   AmbientValueCell(final AmbientSoundRow owner) {
      super();
      this.owner = owner;
      this.width("30%");
      super.childLayoutVertical();
      super.alignRight();
      super.text(new PercentValueTextBuilder(this, "sliderAmbientSoundValue"));
   }
}

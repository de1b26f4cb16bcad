/*
 * Builds the global slider row's right-aligned 30% cell, holding the value text with id
 * "sliderGlobalSoundValue".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class GlobalSliderValueCellBuilder extends PanelBuilder {
   private GlobalSliderRowBuilder parent;

   GlobalSliderValueCellBuilder(GlobalSliderRowBuilder parent) {
      super();
      this.parent = parent;
      this.width("30%");
      this.childLayoutVertical();
      this.alignRight();
      this.text(new GlobalSliderValueBuilder(this, "sliderGlobalSoundValue"));
   }
}

/*
 * Builds a horizontal row 22 scaled units high that pairs the 70% slider cell with the 30% cell
 * showing the slider's value.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GlobalSliderRowBuilder extends PanelBuilder {
   private SoundSettingsColumn parent;

   GlobalSliderRowBuilder(SoundSettingsColumn parent) {
      super();
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new GlobalSliderCellBuilder(this));
      this.panel(new GlobalSliderValueCellBuilder(this));
   }
}

/*
 * Configures a horizontal slider ranging from 0 to 100 and starting at 100, with its height scaled
 * by resolutionScale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CommandSliderBuilder extends SliderBuilder {
   private CommandSliderCellBuilder parent;

   CommandSliderBuilder(CommandSliderCellBuilder parent, String id, boolean vertical) {
      super(id, false);
      this.parent = parent;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.min(0.0F);
      this.max(100.0F);
      this.initial(100.0F);
      this.stepSize(1.0F);
      // Button clicks move the value by 2, while other changes move it in steps of 1, so one click
      // down from 100 gives 98.
      this.buttonStepSize(2.0F);
   }
}

/*
 * Builds a horizontal Nifty slider for the remote sound row. It runs from 0 to 100 and starts at
 * 100.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RemoteSoundSlider extends SliderBuilder {

   private RemoteSoundSliderCell owner;

   RemoteSoundSlider(final RemoteSoundSliderCell owner, final String id, final boolean vertical) {
      super(id, false);
      this.owner = owner;
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.min(0.0F);
      this.max(100.0F);
      this.initial(100.0F);
      this.stepSize(1.0F);
      // Dragging moves the value in steps of 1, while the arrow buttons move it by 2, for example
      // from 0 to 2.
      this.buttonStepSize(2.0F);
   }
}

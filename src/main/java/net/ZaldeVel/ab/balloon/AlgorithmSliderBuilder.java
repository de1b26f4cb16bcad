/*
 * Configures a horizontal slider with integer steps from 1 to 12, starting at 3. Dragging and the
 * arrow buttons both move it one position at a time.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AlgorithmSliderBuilder extends SliderBuilder {
    private AlgorithmRowBuilder owner;

    AlgorithmSliderBuilder(AlgorithmRowBuilder owner, String id, boolean goDown) {
      super(id, false);
      this.owner = owner;
      width("40%");
      // The height is 20 units scaled by MainApp.resolutionScale; with a scale of 2 it is 40
      // pixels.
      height((MainApp.resolutionScale * 20) + "px");
      min(1);
      max(12);
      initial(3);
      stepSize(1);
      buttonStepSize(1);
    }
  }

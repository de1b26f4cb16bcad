/*
 * Configures a right-aligned, non-focusable square checkbox, 20 times MainApp.resolutionScale
 * pixels on each side, under the id that its ReverseCheckCell owner passes in.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ToggleCheckBoxBuilder extends CheckboxBuilder {
    private ReverseCheckCell owner;

    ToggleCheckBoxBuilder(ReverseCheckCell owner, String id) {
      super(id);
      this.owner = owner;
      alignRight();
      width((MainApp.resolutionScale * 20) + "px");
      height((MainApp.resolutionScale * 20) + "px");
      focusable(false);
    }
  }

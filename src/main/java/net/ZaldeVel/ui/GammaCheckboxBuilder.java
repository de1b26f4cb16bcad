/*
 * Sets up the gamma-correction checkbox as a right-aligned square of 20 × resolutionScale px per
 * side; scale 2 gives "40.0px" per side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GammaCheckboxBuilder extends CheckboxBuilder {
   private GammaCheckboxPanelBuilder parent;

   GammaCheckboxBuilder(GammaCheckboxPanelBuilder parent, String controlId) {
      super(controlId);
      this.parent = parent;
      this.alignRight();
      this.height(20.0F * MainApp.resolutionScale + "px");
      this.width(20.0F * MainApp.resolutionScale + "px");
   }
}

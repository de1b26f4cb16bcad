/*
 * Sets up the show-FPS checkbox as a right-aligned square of 20 × resolutionScale px per side;
 * scale 1.5 gives "30.0px" per side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShowFpsCheckboxBuilder extends CheckboxBuilder {
   private ShowFpsPanelBuilder parent;

   ShowFpsCheckboxBuilder(ShowFpsPanelBuilder parent, String controlId) {
      super(controlId);
      this.parent = parent;
      this.alignRight();
      this.height(20.0F * MainApp.resolutionScale + "px");
      this.width(20.0F * MainApp.resolutionScale + "px");
   }
}

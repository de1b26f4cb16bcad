/*
 * Sets up the pause-on-lost-focus checkbox as a right-aligned square of 20 × resolutionScale px
 * per side; at scale 1 that is "20.0px" inside a 22px row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PauseCheckboxBuilder extends CheckboxBuilder {
   private PauseCheckboxPanelBuilder parent;

   PauseCheckboxBuilder(PauseCheckboxPanelBuilder parent, String controlId) {
      super(controlId);
      this.parent = parent;
      this.alignRight();
      this.height(20.0F * MainApp.resolutionScale + "px");
      this.width(20.0F * MainApp.resolutionScale + "px");
   }
}

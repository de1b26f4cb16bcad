/*
 * Configures the max-FPS drop-down: right-aligned, showing four entries at once rather than the
 * five used by the other drop-downs, kept out of focus, 22 × resolutionScale px tall.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MaxFpsDropDownBuilder extends DropDownBuilder {
   private MaxFpsDropDownPanelBuilder parent;

   MaxFpsDropDownBuilder(MaxFpsDropDownPanelBuilder parent, String controlId) {
      super(controlId);
      this.parent = parent;
      this.alignRight();
      this.set("displayItems", "4");
      this.focusable(false);
      this.height(22.0F * MainApp.resolutionScale + "px");
   }
}

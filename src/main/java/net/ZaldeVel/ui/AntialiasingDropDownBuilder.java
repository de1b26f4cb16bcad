/*
 * Configures the antialiasing drop-down: right-aligned, five visible entries, kept out of focus,
 * and 22 × MainApp.resolutionScale px tall, so scale 1 gives "22.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AntialiasingDropDownBuilder extends DropDownBuilder {
   private AntialiasingDropDownPanelBuilder parent;

   AntialiasingDropDownBuilder(AntialiasingDropDownPanelBuilder parent, String controlId) {
      super(controlId);
      this.parent = parent;
      this.alignRight();
      this.set("displayItems", "5");
      this.focusable(false);
      this.height(22.0F * MainApp.resolutionScale + "px");
   }
}

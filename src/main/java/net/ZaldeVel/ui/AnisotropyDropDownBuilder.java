/*
 * Configures the anisotropy-filter drop-down: right-aligned, five visible entries, kept out of
 * focus, and 22 × MainApp.resolutionScale px tall, so a scale of 1.5 gives "33.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AnisotropyDropDownBuilder extends DropDownBuilder {
   private AnisotropyDropDownPanelBuilder parent;

   AnisotropyDropDownBuilder(AnisotropyDropDownPanelBuilder parent, String controlId) {
      super(controlId);
      this.parent = parent;
      this.alignRight();
      this.set("displayItems", "5");
      this.focusable(false);
      this.height(22.0F * MainApp.resolutionScale + "px");
   }
}

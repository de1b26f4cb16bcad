/*
 * Builds a right-aligned drop-down that cannot take focus, with "displayItems" set to six. Its
 * height is 22 times MainApp.resolutionScale, so scale 1.5 gives "33.0px".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotationSpeedDropDown extends DropDownBuilder {
   private RotationSpeedDropDownPanel owner;

   RotationSpeedDropDown(RotationSpeedDropDownPanel owner, String id) {
      super(id);
      this.owner = owner;
      this.alignRight();
      this.set("displayItems", "6");
      this.focusable(false);
      this.height(22.0F * MainApp.resolutionScale + "px");
   }
}

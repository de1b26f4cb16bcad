/*
 * Builds a right-aligned drop-down that cannot take focus and shows six items, 22 units tall times
 * MainApp.resolutionScale. It belongs to a ViewDirectionDropDownPanel, and its caller passes in
 * the id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotationSpeedPresetDropDown extends DropDownBuilder {
   private ViewDirectionDropDownPanel owner;

   RotationSpeedPresetDropDown(ViewDirectionDropDownPanel owner, String id) {
      super(id);
      this.owner = owner;
      this.alignRight();
      this.set("displayItems", "6");
      this.focusable(false);
      this.height(22.0F * MainApp.resolutionScale + "px");
   }
}

/*
 * Builds a right-aligned drop-down that cannot take focus, with "displayItems" set to four, unlike
 * the rotation-speed drop-downs' six. Its height is 22 times MainApp.resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TorqueAreaDropDown extends DropDownBuilder {
   private TorqueAreaDropDownPanel owner;

   TorqueAreaDropDown(TorqueAreaDropDownPanel owner, String id) {
      super(id);
      this.owner = owner;
      this.alignRight();
      this.set("displayItems", "4");
      this.focusable(false);
      this.height(22.0F * MainApp.resolutionScale + "px");
   }
}

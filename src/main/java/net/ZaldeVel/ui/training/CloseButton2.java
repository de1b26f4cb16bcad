/*
 * Builds a focusable button that takes the row width left over; its height is 22 times
 * MainApp.resolutionScale, so a scale of 1.5 gives "33.0px".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CloseButton2 extends ButtonBuilder {
   private StartCloseButtonRow owner;

   CloseButton2(StartCloseButtonRow owner, String id, String buttonText) {
      super(id, buttonText);
      this.owner = owner;
      this.width("*");
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.focusable(true);
   }
}

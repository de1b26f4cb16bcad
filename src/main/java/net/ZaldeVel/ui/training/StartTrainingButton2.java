/*
 * Builds a focusable button for StartCloseButtonRow that fills the row width left over, 22 times
 * MainApp.resolutionScale tall, giving "22.0px" at scale 1.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButton2 extends ButtonBuilder {
   private StartCloseButtonRow owner;

   StartTrainingButton2(StartCloseButtonRow owner, String id, String buttonText) {
      super(id, buttonText);
      this.owner = owner;
      this.width("*");
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.focusable(true);
   }
}

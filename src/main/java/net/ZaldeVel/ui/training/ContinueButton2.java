/*
 * Builds a focusable button for ContinueStopButtonRow that fills the row width left over, 22 times
 * MainApp.resolutionScale tall, so scale 2 gives "44.0px".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ContinueButton2 extends ButtonBuilder {
   private ContinueStopButtonRow owner;

   ContinueButton2(ContinueStopButtonRow owner, String id, String buttonText) {
      super(id, buttonText);
      this.owner = owner;
      this.width("*");
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.focusable(true);
   }
}

/*
 * Builds a focusable button that fills the width left in a NopitchButtonRow, 22 times
 * MainApp.resolutionScale tall, giving "33.0px" at scale 1.5.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NopitchStartButton extends ButtonBuilder {
   private NopitchButtonRow owner;

   NopitchStartButton(NopitchButtonRow owner, String id, String buttonText) {
      super(id, buttonText);
      this.owner = owner;
      this.width("*");
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.focusable(true);
   }
}

/*
 * Builds a button that fills the row width left over, 22 times MainApp.resolutionScale tall;
 * unlike its sibling buttons it sets no focusable flag.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PlainButton extends ButtonBuilder {
   private TrainingButtonsPanel2 owner;

   PlainButton(TrainingButtonsPanel2 owner, String id, String buttonText) {
      super(id, buttonText);
      this.owner = owner;
      this.width("*");
      this.height(22.0F * MainApp.resolutionScale + "px");
   }
}

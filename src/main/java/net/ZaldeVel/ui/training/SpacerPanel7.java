/*
 * Builds an empty panel 8 units wide times MainApp.resolutionScale inside TrainingButtonsPanel2,
 * so scale 1.25 gives "10.0px".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanel7 extends PanelBuilder {
   private TrainingButtonsPanel2 owner;

   SpacerPanel7(TrainingButtonsPanel2 owner) {
      this.owner = owner;
      this.width(8.0F * MainApp.resolutionScale + "px");
   }
}

/*
 * Builds an empty panel 8 units wide times MainApp.resolutionScale that sits between the continue
 * and stop buttons of ContinueStopButtonRow.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrainingButtonSpacerPanel extends PanelBuilder {
   private ContinueStopButtonRow owner;

   TrainingButtonSpacerPanel(ContinueStopButtonRow owner) {
      this.owner = owner;
      this.width(8.0F * MainApp.resolutionScale + "px");
   }
}

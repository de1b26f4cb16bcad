/*
 * Menu-only action that cycles the controller's camera tracker selection at the index fixed at
 * construction. The index also ends the label key, so 2 gives toggleColor2.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.FlightSimulation;

public final class ToggleColorAction extends BaseAction {
   private int colorIndex;

   public ToggleColorAction(int colorIndex) {
      super(true, false);
      this.colorIndex = colorIndex;
   }

   @Override
   public final String getLabel() {
      return "toggleColor" + this.colorIndex;
   }

   @Override
   public final void execute(int inputMode) {
      FlightSimulation simulation;
      (simulation = this.controller).cameraTracker.cycleSelection(this.colorIndex);
   }
}

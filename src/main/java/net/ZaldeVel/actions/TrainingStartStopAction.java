/*
 * Toggles the shared TrainingManager's mode under the label key traningStartStop, from menu or
 * flight.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.training.TrainingManager;

public final class TrainingStartStopAction extends BaseAction {
   public TrainingStartStopAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "traningStartStop";
   }

   @Override
   public final void execute(int inputMode) {
      TrainingManager.getInstance().toggleMode();
   }
}

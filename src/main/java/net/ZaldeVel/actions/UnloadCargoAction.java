/*
 * Calls tickSubmodes on the shared TrainingManager under the key unloadCargo, from menu or flight.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.training.TrainingManager;

public final class UnloadCargoAction extends BaseAction {
   public UnloadCargoAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "unloadCargo";
   }

   @Override
   public final void execute(int inputMode) {
      TrainingManager.getInstance().tickSubmodes();
   }
}

/*
 * Asks the controller to store the start position; setController must have been called first.
 */
package net.ZaldeVel.actions;

public final class StorePositionAction extends BaseAction {
   public StorePositionAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "StorePos";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.storeStartPosition();
   }
}

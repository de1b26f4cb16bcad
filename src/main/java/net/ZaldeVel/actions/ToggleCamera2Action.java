/*
 * Menu-only action that asks the shared SelectionManager to close its view; the input mode is
 * ignored.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.hud2.SelectionManager;

public final class ToggleCamera2Action extends BaseAction {
   public ToggleCamera2Action() {
      super(true, false);
   }

   @Override
   public final String getLabel() {
      return "toggleCamera2";
   }

   @Override
   public final void execute(int inputMode) {
      SelectionManager.getInstance().closeView();
   }
}

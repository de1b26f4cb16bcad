/*
 * Menu-only action whose execute calls checkBusy on the shared SelectionManager, under the label
 * key toggleFullscreen.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.hud2.SelectionManager;

public final class ToggleFullscreenAction extends BaseAction {
   public ToggleFullscreenAction() {
      super(true, false);
   }

   @Override
   public final String getLabel() {
      return "toggleFullscreen";
   }

   @Override
   public final void execute(int inputMode) {
      SelectionManager.getInstance().checkBusy();
   }
}

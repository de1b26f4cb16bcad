/*
 * Fetches the HudOverlayController instance and then calls the class's static requestHide; allowed
 * in both menu and flight.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.HudOverlayController;

public final class ToggleStatusLineAction extends BaseAction {
   public ToggleStatusLineAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "toggleStatusLine";
   }

   @Override
   public final void execute(int inputMode) {
      HudOverlayController.getInstance();
      HudOverlayController.requestHide();
   }
}

/*
 * Calls requestStop on the shared NoOpStabilizer under the label key toggleKeyboardDisplay, in
 * menu or flight.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.NoOpStabilizer;

public final class ToggleKeyboardDisplayAction extends BaseAction {
   public ToggleKeyboardDisplayAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "toggleKeyboardDisplay";
   }

   @Override
   public final void execute(int inputMode) {
      NoOpStabilizer.getInstance().requestStop();
   }
}

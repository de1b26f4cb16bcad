/*
 * Menu-only action that flips pause through the shared ModeToggle, whatever the input mode.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.ModeToggle;

public final class TogglePauseAction extends BaseAction {
   public TogglePauseAction() {
      super(true, false);
   }

   @Override
   public final String getLabel() {
      return "togglePauseFunction";
   }

   @Override
   public final void execute(int inputMode) {
      ModeToggle.getInstance().togglePause();
   }
}

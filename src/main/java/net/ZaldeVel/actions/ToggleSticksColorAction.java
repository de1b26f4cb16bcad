/*
 * Menu-only action that fetches the RecordingController instance and then calls the class's static
 * requestSuspend, under the key toggleSticksColor.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.RecordingController;

public final class ToggleSticksColorAction extends BaseAction {
   public ToggleSticksColorAction() {
      super(true, false);
   }

   @Override
   public final String getLabel() {
      return "toggleSticksColor";
   }

   @Override
   public final void execute(int inputMode) {
      RecordingController.getInstance();
      RecordingController.requestSuspend();
   }
}

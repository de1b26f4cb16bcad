/*
 * Menu-only action that fetches the RecordingController instance and then calls the class's static
 * requestReload, under the key toggleControllerColor.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.RecordingController;

public final class ToggleControllerColorAction extends BaseAction {
   public ToggleControllerColorAction() {
      super(true, false);
   }

   @Override
   public final String getLabel() {
      return "toggleControllerColor";
   }

   @Override
   public final void execute(int inputMode) {
      RecordingController.getInstance();
      RecordingController.requestReload();
   }
}

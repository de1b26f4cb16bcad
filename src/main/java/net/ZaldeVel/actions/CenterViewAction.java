/*
 * Action allowed in menu and flight that centres the view of camera controller 1; the input mode
 * is ignored.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.CameraController;

public final class CenterViewAction extends BaseAction {
   public CenterViewAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "centerViewFunction";
   }

   @Override
   public final void execute(int inputMode) {
      CameraController.getInstance(1).centerView();
   }
}

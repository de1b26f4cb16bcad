/*
 * Widens the field of view of the camera controller at the given index. Input mode 0 uses a step
 * of 0.01 and any other mode a step of 1.0. An index above 1 adds the suffix 2 to the zoom_out
 * key.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.CameraController;

public final class ZoomOutAction extends BaseAction {
   private int zoomIndex;

   public ZoomOutAction(int zoomIndex) {
      super(true, true);
      this.zoomIndex = zoomIndex;
   }

   @Override
   public final String getLabel() {
      return "zoom_out" + (this.zoomIndex > 1?"2":"");
   }

   @Override
   public final void execute(int inputMode) {
      if(inputMode == 0) {
         CameraController.getInstance(this.zoomIndex).widenFov(0.01F);
      } else {
         CameraController.getInstance(this.zoomIndex).widenFov(1.0F);
      }
   }
}

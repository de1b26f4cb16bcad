/*
 * Narrows the field of view of the camera controller at the given index. Input mode 0 uses a step
 * of 0.01 and any other mode a step of 1.0. An index above 1 adds the suffix 2 to the zoom_in key.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.CameraController;

public final class ZoomInAction extends BaseAction {
   private int zoomIndex;

   public ZoomInAction(int zoomIndex) {
      super(true, true);
      this.zoomIndex = zoomIndex;
   }

   @Override
   public final String getLabel() {
      return "zoom_in" + (this.zoomIndex > 1?"2":"");
   }

   @Override
   public final void execute(int inputMode) {
      if(inputMode == 0) {
         CameraController.getInstance(this.zoomIndex).narrowFov(0.01F);
      } else {
         CameraController.getInstance(this.zoomIndex).narrowFov(1.0F);
      }
   }
}

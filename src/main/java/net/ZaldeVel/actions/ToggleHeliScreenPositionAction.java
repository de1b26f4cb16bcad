package net.ZaldeVel.actions;

import net.ZaldeVel.control.CameraController;

/**
 * The index picks the camera controller unchanged; only the label collapses every index above 1 to
 * the suffix "2".
 */
public final class ToggleHeliScreenPositionAction extends BaseAction {
   private int positionIndex;

   public ToggleHeliScreenPositionAction(int positionIndex) {
      super(true, true);
      this.positionIndex = positionIndex;
   }

   @Override
   public final String getLabel() {
      return "toggleHeliOnScreenPosition" + (this.positionIndex > 1?"2":"");
   }

   @Override
   public final void execute(int inputMode) {
      // The heli's on-screen position is the camera's level 0..2 (its aim offset), cycled here.
      CameraController camera = CameraController.getInstance(this.positionIndex);
      camera.setZoomLevel((camera.getZoomLevel() + 1) % 3);
   }
}

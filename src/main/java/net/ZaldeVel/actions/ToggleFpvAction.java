/*
 * Menu-only action that flips the first-person flag in one CameraSettings slot and then has the
 * controller apply the camera settings. Index 1 uses slot 3 in VR mode and slot 1 otherwise; any
 * other index uses slot 2.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.CameraSettings;

public final class ToggleFpvAction extends BaseAction {
   private int cameraIndex;

   public ToggleFpvAction(int cameraIndex) {
      super(true, false);
      this.cameraIndex = cameraIndex;
   }

   @Override
   public final String getLabel() {
      return "toggleFPVFunction" + (this.cameraIndex > 1?"2":"");
   }

   @Override
   public final void execute(int inputMode) {
      // The state is read from and written to settings 3 when the alternate
      // camera is active, otherwise settings 1.
      if(this.cameraIndex == 1) {
         int settingsIndex = this.controller.getLauncher().isVrMode()?3:1;
         boolean fpvOn = CameraSettings.getInstance(settingsIndex).isFpvOn();
         CameraSettings.getInstance(settingsIndex).setFpvOn(!fpvOn);
      } else {
         boolean fpvOn = CameraSettings.getInstance(2).isFpvOn();
         CameraSettings.getInstance(2).setFpvOn(!fpvOn);
      }

      // Runs after either branch so that the flipped flag takes effect.
      this.controller.applyCameraSettings();
   }
}

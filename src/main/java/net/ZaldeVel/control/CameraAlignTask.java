/*
 * Deferred task that, when run, calls alignBehind on its CameraController to face along the stored
 * orbit angle.
 */
package net.ZaldeVel.control;

final class CameraAlignTask extends CountdownTask {
  private CameraController camera;

  CameraAlignTask(CameraController camera2, int freqBits) {
    super(16);
    this.camera = camera2;
  }

  @Override
  public final boolean runOnce()
  {
    camera.alignBehind();
    return true;
  }
}

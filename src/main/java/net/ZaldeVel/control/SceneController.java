/*
 * Loads, places and unloads a ScenePreview in the HUD through request flags and countdowns that
 * update works off one step per call. start, stop and requestStop only set a counter or flag.
 * update then creates the preview under the application's GUI node, runs the four-step placement
 * that onSceneChanged starts, detaches and unregisters the preview on stop, toggles it on
 * requestStop, and finally updates the preview and its camera. The preview, countdowns and flags
 * are static, so every instance shares them.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.HudMenu;
import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.hud.ScenePreview;
import net.ZaldeVel.model.NodeBinding;

/**
 * Manages loading, placement and unloading of the scene display
 */

public final class SceneController extends UpdateTask implements net.ZaldeVel.hud.AttitudeControl, net.ZaldeVel.hud.HudVisibilityTarget, net.ZaldeVel.app.SceneChangeListener {
  private HudLayout context;
  private EffectListener stepHandler = null;
  private static ScenePreview activeScene = null;
  private static int spawnCountdown = 0, loadCountdown = 0;
  private static boolean pendingUnload = false, pendingStop = false;
  /**
   * Hold the window size given to setup until setRoll or setPitch overwrite them; getRoll and
   * getPitch return whichever was set last.
   */
  private float offsetX, offsetY;
  private net.ZaldeVel.model.HeliModel sceneOffset;

  private static float progressValue = 0.f;
  private static int fadeCountdown = 0;

  private static SceneController instance = null;
  private SceneController() {}

  public final void addListener(HudMenu menu) {
    stepHandler = menu;
  }

  public final void setup(HudLayout parentNode, float windowWidth, float windowHeight) {
    context = parentNode;
    offsetX = windowWidth; offsetY = windowHeight;
  }

  public final static SceneController getInstance() {
    if (instance == null) instance = new SceneController();
    return instance;
  }

  @Override
  public final void update(long currentTime, long deltaT) {
    // start sets this to 1, so the next update creates the preview if none exists; the step
    // handler is told true on every update while the count runs, even before creation.
    if (loadCountdown > 0) {
      --loadCountdown;

      // Time to load the model
      if (loadCountdown == 0 && activeScene == null) {
        activeScene = new ScenePreview(context, this);
        // Attach to the right parent
        context.getCamera2().addSceneEntry(new NodeBinding(activeScene.getNode(),
                                                    ((BaseApplication)context.getCamera2()).getGuiNode()));
      }
      if (stepHandler != null) stepHandler.effectToggled(ScenePreview.class, true);
    }

    // Delayed layout refresh
    if (fadeCountdown > 0) {
      --fadeCountdown;
      // The preview is laid out again two updates after resetFade.
      if (fadeCountdown == 0 && activeScene != null) activeScene.scaleBy(1.f);
    }

    // Stepwise placement of the selected model
    if (activeScene == null) spawnCountdown = 0;
    if (spawnCountdown > 0) {
      // The 4-step sequence from onSceneChanged runs prepare, place and finish on successive
      // updates. activeScene must stay non-null meanwhile.
      --spawnCountdown;
      if (spawnCountdown == 3) activeScene.disable();
      if (spawnCountdown == 2) activeScene.setScene(sceneOffset);
      if (spawnCountdown == 1) activeScene.enable();
    }

    // Handled before the toggle below, so if both flags are set in one update the stop detaches
    // the preview, and the toggle then finds none and schedules a new load.
    if (pendingStop) {
      // Unload model
      if (activeScene != null) {
        // Detach scene model
        context.getCamera2().removeSceneEntry(new NodeBinding(activeScene.getNode(), null));
        ResizeManager.getInstance().unregister(activeScene);
        activeScene = null;
      }
      pendingStop = false;
      if (stepHandler != null) stepHandler.effectToggled(ScenePreview.class, false);
    }

    // Toggle: load if absent, unload otherwise
    if (pendingUnload) {
      // A count of 2 set here is decremented to 1 on the next update and reaches 0 on the one
      // after, where the preview is created.
      if (activeScene == null) loadCountdown = 2;
      else {
        // Detach scene model
        context.getCamera2().removeSceneEntry(new NodeBinding(activeScene.getNode(), null));
        ResizeManager.getInstance().unregister(activeScene);
        activeScene = null;

        // Announce effect
        if (stepHandler != null) stepHandler.effectToggled(ScenePreview.class, false);
      }
      pendingUnload = false;
    }

    // Runs after all requests are handled, so a preview detached in this update is not updated.
    if (activeScene != null) activeScene.update(currentTime, deltaT);
    if (activeScene != null) activeScene.updateCamera();
  }

  @Override
  public final void stop() {
    pendingStop = true;
  }

  @Override
  public final void start() {
    loadCountdown = 1;
  }

  @Override
  public final void requestStop() {
    pendingUnload = true;
  }

  public static void resetFade() {
    fadeCountdown = 2;
  }

  @Override
  public final void onStop() {}

  public static boolean isActive() {
    return (activeScene != null) ? true : false;
  }

  @Override
  public final void setRoll(float roll) { offsetX = roll; }
  @Override
  public final void setPitch(float pitch) { offsetY = pitch; }
  @Override
  public final float getRoll() { return offsetX; }
  @Override
  public final float getPitch() { return offsetY; }

  @Override
  public final void onSceneChanged(net.ZaldeVel.model.HeliModel source, int viewIndex) {
    // Ignored while no preview exists, so a model chosen before loading is not placed.
    if (activeScene != null) {
      sceneOffset = source; spawnCountdown = 4;
    }
  }
}

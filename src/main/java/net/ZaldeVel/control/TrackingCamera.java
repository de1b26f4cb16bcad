/*
 * Singleton frame task that owns a statistics tape display and feeds it values from a
 * SmoothedActuator source. setup stores the HUD layout, and it must run before the counter
 * countdown ends, because update then builds the tape and attaches its node to the GUI node of the
 * layout's second camera. On each later update, the source's position, target and command go to
 * the tape when a source is set, and then the tape itself is updated. The task hands itself to the
 * tape as an AttitudeControl holding two values that setup starts at 0.5.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.rotor.SmoothedActuator;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud.AttitudeControl;
import net.ZaldeVel.hud.StatsDisplay;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;

public final class TrackingCamera extends UpdateTask implements AttitudeControl, SceneChangeListener
{
  private static StatsDisplay tape = null;
  /**
   * counter and cutoff are frame countdowns: each update decrements a positive value by one, and
   * counter ends in building the tape while cutoff ends in rescaling it.
   */
  private static int counter = 0;
  private static boolean paused = false;
  private static boolean inPlay = false;
  private static float tapeSpeed = 0.0F;
  private static int cutoff = 0;
  private static TrackingCamera instance = null;
  private CameraTarget camera = null;
  private SmoothedActuator source = null;
  private HudLayout host;
  private float horizontal;
  private float vertical;

  private TrackingCamera()
  {
  }

  public final void setup(HudLayout hudLayout, float width, float height)
  {
    this.host = hudLayout;
    this.horizontal = 0.5F;
    this.vertical = 0.5F;
  }

  public static TrackingCamera getInstance()
  {
    if (instance == null) {
      instance = new TrackingCamera();
    }
    return instance;
  }

  @Override
  public final void update(long tpf, long delta)
  {
    if (counter > 0)
    {
      // Create the display once the countdown runs out
      if (--counter == 0 && tape == null)
      {
        // Built only once: the static tape is non-null afterwards even if counter counts down
        // again.
        tape = new StatsDisplay(this.host, this);
        this.host.getCamera2().addSceneEntry(new NodeBinding(tape.getNode(), ((BaseApplication)this.host.getCamera2()).getGuiNode()));
      }
      CameraTarget currentCamera = this.camera;
    }
    // The tape is laid out again at the end of the cutoff countdown.
    if (cutoff > 0 && --cutoff == 0 && tape != null)
    {
      tape.scaleBy(1.0F);
    }
    // Without a source, the tape still updates, just without fresh values.
    if (tape != null && this.source != null)
    {
      tape.setValues(this.source.getPosition(), this.source.getTarget(), this.source.getCommand());
    }
    if (tape != null)
    {
      tape.update(tpf, delta);
    }
  }

  @Override
  public final void onStop() {
  }

  @Override
  public final void setRoll(float speed) {
    this.horizontal = speed;
  }

  @Override
  public final void setPitch(float alt) {
    this.vertical = alt;
  }

  @Override
  public final float getRoll()
  {
    return this.horizontal;
  }

  @Override
  public final float getPitch()
  {
    return this.vertical;
  }

  @Override
  public final void onSceneChanged(HeliModel context, int k)
  {
    // Scene number 1 clears the source.
    if (k == 1) {
      this.source = null;
    }
    if (context != null)
    {
      VehicleBase vehicle = context.getBody();
      if ((vehicle != null) && ((vehicle instanceof Helicopter))) {
        // Gap: no body holds the engine helper (rotor.SmoothedActuator) this tape reads, so the
        // source stays unset: ((Helicopter)vehicle).getEngineHelper()
      }
    }
  }
}
